package net.dorrara.mediatagsdk;

public final class R {

    private  R() {}


    public static final class string {

        public final static int app_name = 2132017336;

        private  string() {}
    }


}
