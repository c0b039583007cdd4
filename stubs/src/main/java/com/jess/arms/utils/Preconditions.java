// Stand-in for MVPArms (com.jess.arms) 2.3.5: argument checks.
package com.jess.arms.utils;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Fails with the message, in which each "%s" is replaced by the next argument. */
    public static <T> T checkNotNull(T reference, String template, Object... args) {
        if (reference == null) {
            String message = template;
            for (Object arg : args) {
                int at = message.indexOf("%s");
                if (at < 0) {
                    break;
                }
                message = message.substring(0, at) + arg + message.substring(at + 2);
            }
            throw new NullPointerException(message);
        }
        return reference;
    }
}
