package com.norrovan.probdist;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int contMenuProb_array=0x7f010000;

        public static final int discMenuProb_array=0x7f010001;

        public static final int menuDist_array=0x7f010002;

        public static final int ztContMenuProb_array=0x7f010003;
    }

    public static final class drawable {
        private drawable() {}

        public static final int apptheme_btn_default_disabled_focused_holo_light=0x7f020000;

        public static final int apptheme_btn_default_disabled_holo_light=0x7f020001;

        public static final int apptheme_btn_default_focused_holo_light=0x7f020002;

        public static final int apptheme_btn_default_normal_holo_light=0x7f020003;

        public static final int apptheme_btn_default_pressed_holo_light=0x7f020004;

        public static final int apptheme_btn_radio_off_disabled_focused_holo_light=0x7f020005;

        public static final int apptheme_btn_radio_off_disabled_holo_light=0x7f020006;

        public static final int apptheme_btn_radio_off_focused_holo_light=0x7f020007;

        public static final int apptheme_btn_radio_off_holo_light=0x7f020008;

        public static final int apptheme_btn_radio_off_pressed_holo_light=0x7f020009;

        public static final int apptheme_btn_radio_on_disabled_focused_holo_light=0x7f02000a;

        public static final int apptheme_btn_radio_on_disabled_holo_light=0x7f02000b;

        public static final int apptheme_btn_radio_on_focused_holo_light=0x7f02000c;

        public static final int apptheme_btn_radio_on_holo_light=0x7f02000d;

        public static final int apptheme_btn_radio_on_pressed_holo_light=0x7f02000e;

        public static final int apptheme_list_activated_holo=0x7f02000f;

        public static final int apptheme_list_focused_holo=0x7f020010;

        public static final int apptheme_list_longpressed_holo=0x7f020011;

        public static final int apptheme_list_pressed_holo_light=0x7f020012;

        public static final int apptheme_list_selector_disabled_holo_light=0x7f020013;

        public static final int apptheme_spinner_default_holo_light=0x7f020014;

        public static final int apptheme_spinner_disabled_holo_light=0x7f020015;

        public static final int apptheme_spinner_focused_holo_light=0x7f020016;

        public static final int apptheme_spinner_pressed_holo_light=0x7f020017;

        public static final int apptheme_textfield_activated_holo_light=0x7f020018;

        public static final int apptheme_textfield_default_holo_light=0x7f020019;

        public static final int apptheme_textfield_disabled_focused_holo_light=0x7f02001a;

        public static final int apptheme_textfield_disabled_holo_light=0x7f02001b;

        public static final int apptheme_textfield_focused_holo_light=0x7f02001c;

        public static final int back_grey=0x7f02001d;

        public static final int back_pink=0x7f02001e;

        public static final int back_purple=0x7f02001f;

        public static final int background=0x7f020020;

        public static final int crossword=0x7f020021;

        public static final int ic_launcher=0x7f020022;

        public static final int ic_launcher_144=0x7f020023;

        public static final int ic_launcher_36=0x7f020024;

        public static final int ic_launcher_48=0x7f020025;

        public static final int ic_launcher_72=0x7f020026;

        public static final int ic_launcher_96=0x7f020027;
    }

    public static final class id {
        private id() {}

        public static final int about=0x7f030000;

        public static final int button1=0x7f030001;

        public static final int button2=0x7f030002;

        public static final int button3=0x7f030003;

        public static final int chart=0x7f030004;

        public static final int editText1=0x7f030005;

        public static final int editText2=0x7f030006;

        public static final int editText3=0x7f030007;

        public static final int editTextEt1=0x7f030008;

        public static final int editTextEt2=0x7f030009;

        public static final int editTextProb=0x7f03000a;

        public static final int editTextX=0x7f03000b;

        public static final int ios=0x7f03000c;

        public static final int issues=0x7f03000d;

        public static final int linearLayout1=0x7f03000e;

        public static final int spinner1=0x7f03000f;

        public static final int spinner2=0x7f030010;

        public static final int textView1=0x7f030011;

        public static final int textView2=0x7f030012;

        public static final int textView3=0x7f030013;

        public static final int textView4=0x7f030014;

        public static final int textView5=0x7f030015;

        public static final int textView6=0x7f030016;

        public static final int textViewTv1=0x7f030017;

        public static final int textViewTv2=0x7f030018;

        public static final int textViewX=0x7f030019;

        public static final int webView1=0x7f03001a;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_eq=0x7f040000;

        public static final int activity_hg=0x7f040001;

        public static final int activity_main=0x7f040002;

        public static final int activity_two_param=0x7f040003;

        public static final int my_prob_spinner_textview=0x7f040004;

        public static final int my_spinner_textview=0x7f040005;

        public static final int my_spinner_textview_main=0x7f040006;
    }

    public static final class menu {
        private menu() {}

        public static final int activity_main=0x7f050000;
    }

    public static final class string {
        private string() {}

        public static final int app_name=0x7f060000;

        public static final int beta=0x7f060001;

        public static final int betadist=0x7f060002;

        public static final int bin=0x7f060003;

        public static final int bindist=0x7f060004;

        public static final int chisq=0x7f060005;

        public static final int chisqdist=0x7f060006;

        public static final int df=0x7f060007;

        public static final int exp=0x7f060008;

        public static final int expdist=0x7f060009;

        public static final int f=0x7f06000a;

        public static final int fdist=0x7f06000b;

        public static final int gamma=0x7f06000c;

        public static final int gammadist=0x7f06000d;

        public static final int geo=0x7f06000e;

        public static final int geo1dist=0x7f06000f;

        public static final int geo2dist=0x7f060010;

        public static final int hg=0x7f060011;

        public static final int hgdist=0x7f060012;

        public static final int lambda=0x7f060013;

        public static final int lognormdist=0x7f060014;

        public static final int mt1=0x7f060015;

        public static final int mt2=0x7f060016;

        public static final int mt3=0x7f060017;

        public static final int mt4=0x7f060018;

        public static final int mt5=0x7f060019;

        public static final int mt6=0x7f06001a;

        public static final int mu=0x7f06001b;

        public static final int n=0x7f06001c;

        public static final int nb=0x7f06001d;

        public static final int nb1dist=0x7f06001e;

        public static final int nb2dist=0x7f06001f;

        public static final int norm=0x7f060020;

        public static final int normdist=0x7f060021;

        public static final int p=0x7f060022;

        public static final int pareto=0x7f060023;

        public static final int paretodist=0x7f060024;

        public static final int pois=0x7f060025;

        public static final int poisdist=0x7f060026;

        public static final int r=0x7f060027;

        public static final int sigma=0x7f060028;

        public static final int t=0x7f060029;

        public static final int tdist=0x7f06002a;

        public static final int weibulldist=0x7f06002b;

        public static final int whatsnew=0x7f06002c;

        public static final int x=0x7f06002d;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme=0x7f070000;

        public static final int AppTheme=0x7f070001;
    }
}
