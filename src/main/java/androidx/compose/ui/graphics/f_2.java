/*
 * Static helpers around view translation and RenderNode: they build a
 * ViewTranslationRequest.Builder for a virtual child of an AutofillId, store a request value or
 * read a response value under the "android:text" key, and attach a RenderEffect to a RenderNode.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class f_2 {
    public static void C(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        // C writes and n reads under the same "android:text" key, so changing one without the
        // other leaves them addressing different values.
        builder.setValue("android:text", translationRequestValue);
    }

    public static TranslationResponseValue n(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder p(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static void u() {
    }

    public static void z(RenderNode renderNode, android.graphics.RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}
