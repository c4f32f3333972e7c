/*
 * Receives the picture chosen in the image picker for a new medicine record. The first result's
 * real path is stored on the activity as the record's image, and when it is not empty Glide loads
 * it into the medicine preview. A cancelled pick changes nothing.
 */
package app.health.handler;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralterix.android.health.databinding.ActivityAddMedicineRecordBinding;
import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.ArrayList;

public final class MedicineImageResultListener implements OnResultCallbackListener {
    public final AddMedicineRecordActivity activity;

    public MedicineImageResultListener(AddMedicineRecordActivity addMedicineRecordActivity) {
        this.activity = addMedicineRecordActivity;
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onCancel() {
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onResult(ArrayList result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Only the first item is used; an empty result list would throw IndexOutOfBoundsException
        // here.
        String absolutePath = ((LocalMedia) result.get(0)).getRealPath();
        AddMedicineRecordActivity addMedicineRecordActivity = this.activity;
        addMedicineRecordActivity.imagePath = absolutePath;
        // The path is stored on the activity before this check, so a null or empty path is kept as
        // the image path but no preview is loaded.
        if (absolutePath != null && addMedicineRecordActivity.imagePath.length() != 0) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(addMedicineRecordActivity).load(addMedicineRecordActivity.imagePath);
            ActivityAddMedicineRecordBinding activityAddMedicineRecordBinding = addMedicineRecordActivity.mDataBinding;
            if (activityAddMedicineRecordBinding != null) {
                requestBuilder.into(activityAddMedicineRecordBinding.ivMedicine);
                return;
            } else {
                // A binding that is not yet set throws instead of silently skipping the preview.
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
        }
    }
}
