// Stand-in for the support library's activity class, which no registry serves under this name:
// every screen extends it, and only android.app.Activity's own members are used.
package a.a.c.a;

public class n extends android.app.Activity {
}
