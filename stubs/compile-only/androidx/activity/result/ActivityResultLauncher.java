// Stands in, for javac only, for androidx.activity's ActivityResultLauncher, which PictureSelector's forResult overloads name.
package androidx.activity.result;

/**
 * Empty here, unlike androidx, whose launcher declares launch, unregister and getContract.
 */
public abstract class ActivityResultLauncher<I> {
}
