/*
 * Builds history display lists: today's entries only, every entry newest-first with a date header
 * before each local calendar day, or just the most recent day's block headed by its date.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.mapper

import android.text.format.DateUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryItem
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryTabUiModel
import java.util.Calendar

object HistoryFilter {

    /**
     * The original order is kept, and "today" is judged in the device's local time.
     */
    fun getTodayItems(rawList: List<HistoryTabUiModel>): List<HistoryTabUiModel> {
        return rawList.filter { DateUtils.isToday(it.createdAt) }
    }

    fun mapToHistoryItems(rawList: List<HistoryTabUiModel>): List<HistoryItem> {
        val sorted = rawList.sortedByDescending { it.createdAt }
        // groupBy keeps days in the order they are first met, so after the descending sort the
        // days and their entries both stay newest first. Example: entries at today 10:00, today
        // 08:00 and yesterday 22:00 give [header today, 10:00, 08:00, header yesterday, 22:00].
        val grouped = sorted.groupBy { getStartOfDay(it.createdAt) }
        
        val result = mutableListOf<HistoryItem>()
        grouped.forEach { (date, items) ->
            result.add(HistoryItem.HistoryDate(date))
            result.addAll(items)
        }
        return result
    }

    fun getFirstSessionItems(rawList: List<HistoryTabUiModel>): List<HistoryItem> {
        if (rawList.isEmpty()) return emptyList()
        
        // Sắp xếp mới nhất lên trước
        val sorted = rawList.sortedByDescending { it.createdAt }
        val firstTimestamp = sorted.first().createdAt
        val firstStartOfDay = getStartOfDay(firstTimestamp)
        
        // takeWhile is enough because the sort puts all of the newest day's entries together at
        // the front.
        val firstDayItems = sorted.takeWhile { getStartOfDay(it.createdAt) == firstStartOfDay }
        
        val result = mutableListOf<HistoryItem>()
        result.add(HistoryItem.HistoryDate(firstStartOfDay))
        result.addAll(firstDayItems)
        
        return result
    }

    /**
     * The default Calendar puts midnight in the device's time zone, so entries from one local day
     * share a key.
     */
    private fun getStartOfDay(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
