package com.solritor.lostaliens;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int mainmenubackground=0x7f020001;
        public static final int playbutton=0x7f020002;
        public static final int title=0x7f020003;
    }
    public static final class id {
        public static final int imageView1=0x7f060000;
        public static final int linearLayout1=0x7f060001;
        public static final int play=0x7f060003;
        public static final int title=0x7f060002;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int mainmenu=0x7f030001;
    }
    public static final class raw {
        public static final int alien=0x7f040000;
        public static final int boing=0x7f040001;
        public static final int crash=0x7f040002;
        public static final int fall=0x7f040003;
        public static final int sneakysnitch=0x7f040004;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
