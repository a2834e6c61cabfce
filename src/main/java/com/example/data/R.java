package com.example.data;

public final class R {
	private R() {}

	public static final class color {
		public static int ic_launcher_background = 0x7f0600b5;

		private color() {}
	}

	public static final class mipmap {
		public static int ic_launcher = 0x7f100000;
		public static int ic_launcher_foreground = 0x7f100001;
		public static int ic_launcher_round = 0x7f100002;

		private mipmap() {}
	}

	public static final class string {
		public static int helpers_player_resolution = 0x7f1300e7;

		private string() {}
	}
}
