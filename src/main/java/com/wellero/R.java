package com.wellero;

public final class R {

    public static final class drawable {
        public static final int edit = 2130837504;
        public static final int icon = 2130837505;
    }

    public static final class attr {
    }

    public static final class id {
        public static final int progress_Bar = 2131099648;
    }

    public static final class layout {
        public static final int main = 2130903040;
    }

    public static final class string {
        public static final int Cancel = 2131034130;
        public static final int Ensure = 2131034129;
        public static final int app_name = 2131034113;
        public static final int bodyHint = 2131034122;
        public static final int cancel = 2131034116;
        public static final int charsetHint = 2131034125;
        public static final int check_sign_failed = 2131034131;
        public static final int confirm = 2131034115;
        public static final int confirm_install = 2131034128;
        public static final int confirm_install_hint = 2131034127;
        public static final int hello = 2131034112;
        public static final int notify_urlHint = 2131034124;
        public static final int out_trade_noHint = 2131034120;
        public static final int partnerHint = 2131034118;
        public static final int quit_alert_string = 2131034114;
        public static final int remote_call_failed = 2131034117;
        public static final int sellerHint = 2131034119;
        public static final int signTypeHint = 2131034126;
        public static final int subjectHint = 2131034121;
        public static final int total_feeHint = 2131034123;
    }

    public static final class raw {
        public static final int chuanjian = 2130968576;
        public static final int cike_1 = 2130968577;
        public static final int cike_2 = 2130968578;
        public static final int cike_3 = 2130968579;
        public static final int cike_4 = 2130968580;
        public static final int cike_5 = 2130968581;
        public static final int denglu = 2130968582;
        public static final int dongxue = 2130968583;
        public static final int fengdi = 2130968584;
        public static final int huangcheng = 2130968585;
        public static final int huangshan = 2130968586;
        public static final int huanlei_1 = 2130968587;
        public static final int huanlei_2 = 2130968588;
        public static final int huanlei_3 = 2130968589;
        public static final int huanlei_4 = 2130968590;
        public static final int lishi_1 = 2130968591;
        public static final int lishi_2 = 2130968592;
        public static final int lishi_3 = 2130968593;
        public static final int lishi_4 = 2130968594;
        public static final int manattack = 2130968595;
        public static final int tianshi_1 = 2130968596;
        public static final int tianshi_2 = 2130968597;
        public static final int tianshi_3 = 2130968598;
        public static final int waicheng = 2130968599;
        public static final int womenattack = 2130968600;
        public static final int xinshou = 2130968601;
        public static final int yewai = 2130968602;
    }
}
