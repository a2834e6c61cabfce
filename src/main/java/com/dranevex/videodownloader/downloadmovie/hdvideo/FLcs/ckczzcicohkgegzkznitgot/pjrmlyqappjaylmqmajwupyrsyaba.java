/*
 * Holds six int constants and no logic. Because they are compile-time constants, their values are
 * copied into any code that reads them when that code is compiled.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.FLcs.ckczzcicohkgegzkznitgot;

public final class pjrmlyqappjaylmqmajwupyrsyaba {
  public static final int ODBYDBVMDG = 658259909;

  public static final int MWBAVBRFQX = -615793978;

  public static final int GRLSDHDRVO = 2035072815;

  public static final int NZAIGIHZWK = -1626348340;

  public static final int VRDBLFLXGN = 1833092925;

  public static final int OTCEWULNHS = 1418113872;
}
