// Stand-in for androidx.viewbinding.ViewBinding (androidx view binding runtime), which no registry
// here serves. Written from the app's binding classes: each one hands back its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
