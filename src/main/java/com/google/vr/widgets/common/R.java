package com.google.vr.widgets.common;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int button_padding = 2131165277;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int quantum_ic_cardboard_white_24 = 2131231149;
        public static final int quantum_ic_close_white_24 = 2131231150;
        public static final int quantum_ic_fullscreen_white_24 = 2131231151;
        public static final int quantum_ic_info_white_24 = 2131231152;

    }

    public static final class id {
        private id() {
        }

        public static final int control_layout = 2131427624;
        public static final int fullscreen_back_button = 2131428041;
        public static final int fullscreen_button = 2131428042;
        public static final int info_button = 2131428241;
        public static final int vr_mode_button = 2131429120;
        public static final int vrwidget_inner_view = 2131429141;

    }

    public static final class layout {
        private layout() {
        }

        public static final int ui_view_embed = 2131624342;
    }

    public static final class style {
        private style() {
        }

        public static final int ControlButton = 2131951856;

    }
}
