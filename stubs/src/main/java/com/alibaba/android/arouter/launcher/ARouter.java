// Stand-in for ARouter (com.alibaba.android.arouter) 1.5.x: ARouter — finds the manifest activity whose
// @Route(path) matches (read from its class file, since @Route is CLASS-retained) and starts it with the extras.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTE_DESC = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final ARouter INSTANCE = new ARouter();
    private static volatile Application sApp;

    private Map<String, String> routes;

    private ARouter() { }

    public static void init(Application application) {
        sApp = application;
        synchronized (INSTANCE) {
            INSTANCE.routes = null;
        }
    }

    public static ARouter getInstance() {
        // The library throws its own InitException with this message here; this stub throws
        // IllegalStateException, so code that catches by exception type sees a different class.
        if (sApp == null) throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (path == null || !path.startsWith("/")) throw new IllegalArgumentException("ARouter: bad path " + path);
        return new Postcard(path);
    }

    /** Used by Postcard.navigation: requestCode < 0 means a plain start. */
    public void navigation(Context context, Postcard postcard, int requestCode) {
        final Context from = context != null ? context : sApp;
        // Routes come only from @Route annotations on activities listed in the manifest, read from
        // their class files. The library instead loads route tables generated at build time, which
        // also cover fragments and services. So here a path can only ever resolve to an activity.
        String className = routes(from).get(postcard.getPath());
        if (className == null) {
            // On no match this stub only logs and returns. The library also hands the lost route
            // to a NavigationCallback or a registered DegradeService.
            Log.e(TAG, "There's no route matched! Path = [" + postcard.getPath() + "]");
            return;
        }
        final Intent intent = new Intent();
        intent.setClassName(from.getPackageName(), className);
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Runnable start = () -> {
            if (requestCode >= 0 && from instanceof Activity) {
                ((Activity) from).startActivityForResult(intent, requestCode);
            } else {
                from.startActivity(intent);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) start.run();
        else new Handler(Looper.getMainLooper()).post(start);
    }

    /** path -> activity class name, for every manifest activity that carries @Route. */
    private synchronized Map<String, String> routes(Context context) {
        if (routes != null) return routes;
        Map<String, String> found = new HashMap<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo ai : info.activities) {
                    String path = routePath(ai.name);
                    if (path != null) found.put(path, ai.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "cannot list activities", e);
        }
        routes = found;
        return routes;
    }

    /** The path of the class's @Route, or null. */
    private static String routePath(String className) {
        ClassLoader loader = ARouter.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            if (in == null) return null;
            return new RouteReader(new DataInputStream(in)).read();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read " + className, e);
            return null;
        }
    }

    /** Reads a class file far enough to find the Route annotation among the class attributes. */
    private static final class RouteReader {
        private final DataInputStream in;
        private Object[] pool;

        RouteReader(DataInputStream in) {
            this.in = in;
        }

        String read() throws IOException {
            if (in.readInt() != 0xCAFEBABE) return null;
            in.readUnsignedShort();
            in.readUnsignedShort();
            int count = in.readUnsignedShort();
            pool = new Object[count];
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    case 1: pool[i] = in.readUTF(); break;
                    case 3: case 4: in.readInt(); break;
                    case 5: case 6: in.readLong(); i++; break;
                    case 7: case 8: case 16: case 19: case 20: in.readUnsignedShort(); break;
                    case 9: case 10: case 11: case 12: case 17: case 18: in.readInt(); break;
                    case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
                    default: throw new IOException("bad constant pool tag " + tag);
                }
            }
            in.readUnsignedShort(); // access
            in.readUnsignedShort(); // this
            in.readUnsignedShort(); // super
            int interfaces = in.readUnsignedShort();
            for (int i = 0; i < interfaces; i++) in.readUnsignedShort();
            skipMembers(); // fields
            skipMembers(); // methods
            int attributes = in.readUnsignedShort();
            for (int i = 0; i < attributes; i++) {
                String name = (String) pool[in.readUnsignedShort()];
                int length = in.readInt();
                if ("RuntimeInvisibleAnnotations".equals(name) || "RuntimeVisibleAnnotations".equals(name)) {
                    int n = in.readUnsignedShort();
                    for (int a = 0; a < n; a++) {
                        String path = annotation();
                        if (path != null) return path;
                    }
                } else {
                    skip(length);
                }
            }
            return null;
        }

        private void skipMembers() throws IOException {
            int n = in.readUnsignedShort();
            for (int i = 0; i < n; i++) {
                in.readUnsignedShort();
                in.readUnsignedShort();
                in.readUnsignedShort();
                int attributes = in.readUnsignedShort();
                for (int a = 0; a < attributes; a++) {
                    in.readUnsignedShort();
                    skip(in.readInt());
                }
            }
        }

        /** Reads one annotation; returns its "path" value when it is Route. */
        private String annotation() throws IOException {
            boolean route = ROUTE_DESC.equals(pool[in.readUnsignedShort()]);
            String path = null;
            int pairs = in.readUnsignedShort();
            for (int i = 0; i < pairs; i++) {
                String name = (String) pool[in.readUnsignedShort()];
                Object value = elementValue();
                if (route && "path".equals(name) && value instanceof String) path = (String) value;
            }
            return path;
        }

        /** Reads one element value; returns the string for a String constant. */
        private Object elementValue() throws IOException {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 's': return pool[in.readUnsignedShort()];
                case 'e': in.readUnsignedShort(); in.readUnsignedShort(); return null;
                case '@': annotation(); return null;
                case '[':
                    int n = in.readUnsignedShort();
                    for (int i = 0; i < n; i++) elementValue();
                    return null;
                default: in.readUnsignedShort(); return null;
            }
        }

        private void skip(int length) throws IOException {
            int left = length;
            while (left > 0) {
                int skipped = in.skipBytes(left);
                if (skipped <= 0) throw new IOException("truncated class file");
                left -= skipped;
            }
        }
    }
}
