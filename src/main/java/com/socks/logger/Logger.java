/*
 * Static logging front end. Each public method passes a level code to log(), which does nothing
 * when disabled. Otherwise it builds the tag, the message text and a header naming the calling
 * class file, line and method from the current thread's stack trace. It then routes codes 1–6 to
 * AndroidLogPrinter, 7 to FormatPrinter and 8 to XmlPrinter. The fixed stack index depends on the
 * exact chain public method → log → buildLogParts, so adding another layer would report the wrong
 * caller.
 */
package com.socks.logger;

import android.text.TextUtils;

import com.socks.logger.printer.AndroidLogPrinter;
import com.socks.logger.printer.FormatPrinter;
import com.socks.logger.printer.XmlPrinter;

public final class Logger {
    private static String tag;
    private static boolean useAutoTag = true;
    private static boolean enabled = true;

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * A single argument gives its toString, or "null". Any other count, including zero, gives a
     * leading newline and one "Param[i] = value" line per argument, with null shown as empty. For
     * example ("a", null) becomes "\nParam[0] = a\nParam[1] = \n".
     */
    private static String formatObjects(Object... objects) {
        int i;
        if (objects.length != 1) {
            StringBuilder builder = new StringBuilder();
            builder.append("\n");
            for (i = 0; i < objects.length; i++) {
                Object object = objects[i];
                builder.append("Param")
                        .append("[")
                        .append(i)
                        .append("]")
                        .append(" = ")
                        .append(object == null ? "" : object.toString())
                        .append("\n");
            }
            return builder.toString();
        } else {
            Object object = objects[0];
            return object == null ? "null" : object.toString();
        }
    }

    /**
     * Passes an empty array, so the message is just "\n" after the header.
     */
    public static void error() {
        log(5, null, new Object[0]);
    }

    private static void log(int type, String tag, Object... objects) {
        if (!enabled) {
            return;
        }

        // 5 is the stack depth of the frame that called the public logging method
        String[] contents = buildLogParts(5, tag, objects);
        // This assigns the parameter, not the static tag field, which stays unchanged.
        tag = contents[0];
        String msg = contents[1];
        String headString = contents[2];
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                AndroidLogPrinter.print(type, tag, headString + msg);
                break;
            case 7:
                FormatPrinter.print(tag, msg, headString);
                break;
            case 8:
                XmlPrinter.print(tag, msg, headString);
        }
    }

    public static void d(Object object) {
        log(2, null, object);
    }

    /**
     * msg goes in the tag position, so with auto-tagging on it becomes the log tag, while args
     * form the message.
     */
    public static void error(String msg, Object... args) {
        log(5, msg, args);
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void info(Object object) {
        log(3, null, object);
    }

    /**
     * The first parameter is used as the stack-trace index of the frame to report.
     */
    private static String[] buildLogParts(int type, String msg, Object... objects) {
        String callName;
        String methodName;
        String tempClassName;
        StackTraceElement[] stackTraceElements = Thread.currentThread()
                .getStackTrace();
        StackTraceElement caller = stackTraceElements[type];

        String className = caller.getClassName();
        String[] classNames = className.split("\\.");
        if (classNames.length > 0) {
            // Keeps only the simple name: com.a.Foo$1 becomes Foo$1.java and then, below,
            // Foo.java.
            className = classNames[(classNames.length - 1)] + ".java";
        }

        if (className.contains("$")) {
            className = className.split("\\$")[0] + ".java";
        }

        methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();
        // A negative line number (unknown source line) is reported as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }

        tempClassName = msg;
        if (tempClassName == null) {
            tempClassName = className;
        }

        // With auto-tagging on, the tag is the passed string, or else the class file name, and ""
        // if that is empty. With it off, the static tag is used.
        if ((!useAutoTag) || (!TextUtils.isEmpty(tempClassName))) {
            callName = tempClassName;
            if (!useAutoTag) {
                callName = tag;
            }
        } else {
            callName = "";
        }

        String contentPart = objects == null ? "Log with null object" : formatObjects(objects);

        // For example "[ (Foo.java:42)#onCreate ] ".
        String headString = "[ (" + className + ":" + lineNumber + ")#" + methodName + " ] ";

        return new String[]{callName, contentPart, headString};
    }

    public static void error(Object object) {
        log(5, null, object);
    }
}
