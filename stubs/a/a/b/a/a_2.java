// Stand-in for the support library's ContextCompat, which no registry serves under this name:
// its permission check hands on to the framework.
package a.a.b.a;

import android.content.Context;
import android.os.Process;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
