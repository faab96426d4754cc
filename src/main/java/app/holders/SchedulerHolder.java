package app.holders;

import a6.y_2;

import k5.i_2;

public  abstract class SchedulerHolder {
    /**
     * Field initializers run in textual order, so this runs before the static block.
     */
    public static final i_2 instance = m8.a_2.m(new l5.a_2(5));


    static {
        m8.a_2.m(new l5.a_2(2));
        m8.a_2.m(new l5.a_2(3));
        // Reading the field initializes y_2
        int ignored = y_2.a;
        m8.a_2.m(new l5.a_2(4));
    }
}
