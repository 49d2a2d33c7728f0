package com.telterel.theaterhub;

public final class R {
    private R() {}

    public static final class anim {
        public static int tranlate_dialog_in = 2130772133;
        public static int tranlate_dialog_out = 2130772134;

        private anim() {}
    }

    public static final class color {
        public static int black = 2131100226;
        public static int diliver = 2131100350;
        public static int grey_bg = 2131100483;
        public static int grey_icon_bg = 2131100484;
        public static int grey_second_icon_bg = 2131100485;
        public static int main_bg_grey = 2131100849;
        public static int main_text = 2131100850;
        public static int main_title = 2131100851;
        public static int purple_200 = 2131101253;
        public static int purple_500 = 2131101254;
        public static int purple_700 = 2131101255;
        public static int second_text = 2131101260;
        public static int teal_200 = 2131101282;
        public static int teal_700 = 2131101283;
        public static int text_color = 2131101287;
        public static int theme = 2131101288;
        public static int title_text = 2131101289;
        public static int transparent = 2131101301;
        public static int white = 2131101325;
        public static int white_click = 2131101326;

        private color() {}
    }

    public static final class dimen {
        public static int text_margin = 2131166608;

        private dimen() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131231487;
        public static int ic_launcher_foreground = 2131231488;
        public static int ic_search_delete = 2131231499;
        public static int ic_search_search = 2131231500;
        public static int selector_bottom_corner_white = 2131232597;
        public static int selector_cat_text = 2131232598;
        public static int selector_corner_white = 2131232599;
        public static int selector_dark_btn_dlg = 2131232600;
        public static int selector_grey = 2131232601;
        public static int selector_light_btn_dlg = 2131232602;
        public static int selector_nav = 2131232603;
        public static int selector_tab_favor = 2131232604;
        public static int selector_tab_history = 2131232605;
        public static int selector_tab_main = 2131232606;
        public static int selector_tab_mine = 2131232607;
        public static int selector_tab_recommend = 2131232608;
        public static int selector_top_corner_white = 2131232609;
        public static int selector_white = 2131232610;
        public static int shape_bottom_corner_click = 2131232611;
        public static int shape_bottom_corner_white = 2131232612;
        public static int shape_corner_black = 2131232613;
        public static int shape_corner_catbg_select = 2131232614;
        public static int shape_corner_catbg_unselect = 2131232615;
        public static int shape_corner_itemcat = 2131232616;
        public static int shape_corner_itemcat_selected = 2131232617;
        public static int shape_corner_white = 2131232618;
        public static int shape_corner_whiteclick = 2131232619;
        public static int shape_edit_bg = 2131232620;
        public static int shape_main_title = 2131232621;
        public static int shape_search_bg = 2131232622;
        public static int shape_top_corner_white = 2131232623;
        public static int shape_top_corner_whiteclick = 2131232624;

        private drawable() {}
    }

    public static final class id {
        public static int btn_agree = 2131296500;
        public static int btn_refuse = 2131296506;
        public static int fl_drama = 2131297067;
        public static int fl_root = 2131297074;
        public static int grid_drama = 2131297103;
        public static int img_back = 2131297156;
        public static int img_cover = 2131297157;
        public static int img_left = 2131297158;
        public static int img_right = 2131297161;
        public static int img_search = 2131297162;
        public static int img_t = 2131297164;
        public static int lay_about = 2131297848;
        public static int lay_cat_text = 2131297849;
        public static int lay_collect = 2131297850;
        public static int lay_dramaRefresh = 2131297851;
        public static int lay_fl = 2131297852;
        public static int lay_help = 2131297853;
        public static int lay_history = 2131297854;
        public static int lay_item = 2131297855;
        public static int lay_load = 2131297856;
        public static int lay_pr = 2131297857;
        public static int lay_private = 2131297858;
        public static int lay_proto = 2131297859;
        public static int lay_refresh = 2131297860;
        public static int lay_root = 2131297861;
        public static int lay_share = 2131297862;
        public static int lay_sharelist = 2131297863;
        public static int lay_tabbtm = 2131297864;
        public static int lay_update = 2131297865;
        public static int list = 2131297904;
        public static int lv_cat = 2131297977;
        public static int lv_content = 2131297978;
        public static int lv_drama = 2131297979;
        public static int lv_history = 2131297981;
        public static int menu_favor = 2131298020;
        public static int menu_home = 2131298021;
        public static int menu_mime = 2131298025;
        public static int menu_recommend = 2131298026;
        public static int pro = 2131298444;
        public static int search_view = 2131298645;
        public static int state = 2131298747;
        public static int switch_pr = 2131298777;
        public static int tab_cat = 2131298779;
        public static int text = 2131298800;
        public static int text_collect = 2131298815;
        public static int text_desc = 2131298816;
        public static int text_help = 2131298817;
        public static int text_name = 2131298821;
        public static int text_private = 2131298823;
        public static int text_proto = 2131298824;
        public static int text_sharelist = 2131298825;
        public static int text_tips = 2131298829;
        public static int text_title = 2131298830;
        public static int text_total = 2131298831;
        public static int title_layout = 2131298856;
        public static int version = 2131299168;
        public static int vp = 2131299206;
        public static int web = 2131299208;

        private id() {}
    }

    public static final class layout {
        public static int activity_about = 2131492894;
        public static int activity_drama_detail = 2131492895;
        public static int activity_main = 2131492898;
        public static int activity_search = 2131492903;
        public static int activity_web = 2131492906;
        public static int activity_welcome = 2131492907;
        public static int dlg_filter = 2131493058;
        public static int dlg_private = 2131493059;
        public static int fragment_favor = 2131493061;
        public static int fragment_history = 2131493062;
        public static int fragment_main = 2131493063;
        public static int fragment_main_drama = 2131493064;
        public static int fragment_main_drarmcatagory = 2131493065;
        public static int fragment_novel = 2131493066;
        public static int fragment_profile = 2131493067;
        public static int fragment_recommend = 2131493068;
        public static int item_history = 2131493072;
        public static int item_main_cat = 2131493073;
        public static int item_main_drama = 2131493074;
        public static int item_search = 2131493075;
        public static int lay_cat_tab = 2131493227;
        public static int lay_dramanovel_tab = 2131493228;
        public static int lay_empty = 2131493229;
        public static int lay_error = 2131493230;
        public static int lay_loading = 2131493231;
        public static int lay_title = 2131493232;

        private layout() {}
    }

    public static final class menu {
        public static int bottom_menu = 2131558400;

        private menu() {}
    }

    public static final class mipmap {
        public static int arrow_down = 2131623936;
        public static int favor = 2131623937;
        public static int favor2 = 2131623938;
        public static int head_def = 2131623939;
        public static int history1 = 2131623940;
        public static int history2 = 2131623941;
        public static int ic_launcher = 2131623942;
        public static int ic_launcher_round = 2131623943;
        public static int img_mainsearch = 2131623944;
        public static int index1 = 2131623945;
        public static int index2 = 2131623946;
        public static int left = 2131623947;
        public static int main_title_bg = 2131623950;
        public static int mind1 = 2131623951;
        public static int mind2 = 2131623952;
        public static int recommend1 = 2131623953;
        public static int recommend2 = 2131623954;
        public static int right = 2131623955;
        public static int search = 2131623956;
        public static int welcome_logo = 2131623957;
        public static int welcome_text = 2131623958;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131820575;
        public static int hello_blank_fragment = 2131820964;
        public static int priv = 2131821607;
        public static int private_tips = 2131821608;
        public static int proto = 2131821610;

        private string() {}
    }

    public static final class style {
        public static int BottomDialog = 2131886358;
        public static int BottomDialog_Animation = 2131886359;
        public static int MyTabLayout = 2131886397;
        public static int MyTabLayoutSelect = 2131886398;
        public static int Theme_Freedrama = 2131886993;
        public static int searchView = 2131887583;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int bd_file_paths = 2132017153;
        public static int data_extraction_rules = 2132017154;
        public static int file_paths = 2132017155;
        public static int gdt_file_path = 2132017156;
        public static int network_security_config = 2132017158;
        public static int pangle_file_paths = 2132017159;

        private xml() {}
    }
}
