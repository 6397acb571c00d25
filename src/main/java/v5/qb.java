package v5;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** foundation ImageKt: b = Image(ImageBitmap, description, modifier, alignment) with the rest defaulted. */
public final class qb {
    private qb() {}

    private static final MethodHandle IMAGE;

    static {
        try {
            IMAGE = MethodHandles.publicLookup().findStatic(ImageKt.class, "Image-5h-nEew", MethodType.methodType(void.class,
                    ImageBitmap.class, String.class, Modifier.class, Alignment.class,
                    androidx.compose.ui.layout.ContentScale.class, float.class, androidx.compose.ui.graphics.ColorFilter.class,
                    int.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("Image", e);
        }
    }

    public static void b(ImageBitmap bitmap, String description, Modifier modifier, Alignment alignment, Composer composer,
                         int changed, int dflt) {
        try {
            IMAGE.invokeExact(bitmap, description, modifier, alignment, (androidx.compose.ui.layout.ContentScale) null, 1f,
                    (androidx.compose.ui.graphics.ColorFilter) null, 0, composer, changed, dflt);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
