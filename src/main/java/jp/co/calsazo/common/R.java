package jp.co.calsazo.common;

public final class R {
  private R() {}

  public static final class color {
    public static final int colorAccent = 0x7f05002a;

    public static final int colorPrimary = 0x7f050041;

    public static final int colorPrimaryDark = 0x7f050042;

    public static final int colorWhite = 0x7f050048;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_launcher_background = 0x7f0700b6;

    public static final int ic_launcher_foreground = 0x7f0700b7;

    private drawable() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_round = 0x7f0d0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int hello_blank_fragment = 0x7f0f0069;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f100007;

    private style() {}
  }
}
