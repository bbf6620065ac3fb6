package ro.miledex.frecventa;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int activityBackground=0x7f06001b;
    public static int colorPrimary=0x7f060036;
    public static int iconBackground=0x7f060079;
    public static int splashscreen_background=0x7f0603c4;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background=0x7f080126;
    public static int rn_edit_text_material=0x7f080205;
    public static int splashscreen_logo=0x7f080207;
  }

  public static final class id {
    private id() {}

    public static int telnotec_map_image=0x7f0a029e;
    public static int telnotec_map_message=0x7f0a029f;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port=0x7f0b004e;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main=0x7f0d001c;
    public static int telnotec_map_dialog=0x7f0d0099;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0f0000;
    public static int ic_launcher_foreground=0x7f0f0001;
    public static int ic_launcher_round=0x7f0f0002;
  }

  public static final class raw {
    private raw() {}

    public static int keep=0x7f110003;
    public static int node_modules_expogooglefonts_dmserifdisplay_400regular_dmserifdisplay_400regular=0x7f110004;
    public static int node_modules_expogooglefonts_dmserifdisplay_400regular_italic_dmserifdisplay_400regular_italic=0x7f110005;
    public static int node_modules_expogooglefonts_ibmplexmono_100thin_ibmplexmono_100thin=0x7f110006;
    public static int node_modules_expogooglefonts_ibmplexmono_100thin_italic_ibmplexmono_100thin_italic=0x7f110007;
    public static int node_modules_expogooglefonts_ibmplexmono_200extralight_ibmplexmono_200extralight=0x7f110008;
    public static int node_modules_expogooglefonts_ibmplexmono_200extralight_italic_ibmplexmono_200extralight_italic=0x7f110009;
    public static int node_modules_expogooglefonts_ibmplexmono_300light_ibmplexmono_300light=0x7f11000a;
    public static int node_modules_expogooglefonts_ibmplexmono_300light_italic_ibmplexmono_300light_italic=0x7f11000b;
    public static int node_modules_expogooglefonts_ibmplexmono_400regular_ibmplexmono_400regular=0x7f11000c;
    public static int node_modules_expogooglefonts_ibmplexmono_400regular_italic_ibmplexmono_400regular_italic=0x7f11000d;
    public static int node_modules_expogooglefonts_ibmplexmono_500medium_ibmplexmono_500medium=0x7f11000e;
    public static int node_modules_expogooglefonts_ibmplexmono_500medium_italic_ibmplexmono_500medium_italic=0x7f11000f;
    public static int node_modules_expogooglefonts_ibmplexmono_600semibold_ibmplexmono_600semibold=0x7f110010;
    public static int node_modules_expogooglefonts_ibmplexmono_600semibold_italic_ibmplexmono_600semibold_italic=0x7f110011;
    public static int node_modules_expogooglefonts_ibmplexmono_700bold_ibmplexmono_700bold=0x7f110012;
    public static int node_modules_expogooglefonts_ibmplexmono_700bold_italic_ibmplexmono_700bold_italic=0x7f110013;
    public static int node_modules_expogooglefonts_ibmplexsans_100thin_ibmplexsans_100thin=0x7f110014;
    public static int node_modules_expogooglefonts_ibmplexsans_100thin_italic_ibmplexsans_100thin_italic=0x7f110015;
    public static int node_modules_expogooglefonts_ibmplexsans_200extralight_ibmplexsans_200extralight=0x7f110016;
    public static int node_modules_expogooglefonts_ibmplexsans_200extralight_italic_ibmplexsans_200extralight_italic=0x7f110017;
    public static int node_modules_expogooglefonts_ibmplexsans_300light_ibmplexsans_300light=0x7f110018;
    public static int node_modules_expogooglefonts_ibmplexsans_300light_italic_ibmplexsans_300light_italic=0x7f110019;
    public static int node_modules_expogooglefonts_ibmplexsans_400regular_ibmplexsans_400regular=0x7f11001a;
    public static int node_modules_expogooglefonts_ibmplexsans_400regular_italic_ibmplexsans_400regular_italic=0x7f11001b;
    public static int node_modules_expogooglefonts_ibmplexsans_500medium_ibmplexsans_500medium=0x7f11001c;
    public static int node_modules_expogooglefonts_ibmplexsans_500medium_italic_ibmplexsans_500medium_italic=0x7f11001d;
    public static int node_modules_expogooglefonts_ibmplexsans_600semibold_ibmplexsans_600semibold=0x7f11001e;
    public static int node_modules_expogooglefonts_ibmplexsans_600semibold_italic_ibmplexsans_600semibold_italic=0x7f11001f;
    public static int node_modules_expogooglefonts_ibmplexsans_700bold_ibmplexsans_700bold=0x7f110020;
    public static int node_modules_expogooglefonts_ibmplexsans_700bold_italic_ibmplexsans_700bold_italic=0x7f110021;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f12001f;
    public static int expo_splash_screen_resize_mode=0x7f1200b2;
    public static int expo_system_ui_user_interface_style=0x7f1200b3;
    public static int gcm_defaultSenderId=0x7f1200b7;
    public static int google_api_key=0x7f1200b8;
    public static int google_app_id=0x7f1200b9;
    public static int google_crash_reporting_api_key=0x7f1200ba;
    public static int google_storage_bucket=0x7f1200bb;
    public static int project_id=0x7f12013e;
    public static int react_native_dev_server_ip=0x7f120140;
    public static int telnotec_close=0x7f120158;
    public static int telnotec_network_error=0x7f12015d;
    public static int telnotec_open=0x7f120160;
  }

  public static final class style {
    private style() {}

    public static int AppTheme=0x7f13000d;
    public static int Theme_App_SplashScreen=0x7f130286;
  }
}
