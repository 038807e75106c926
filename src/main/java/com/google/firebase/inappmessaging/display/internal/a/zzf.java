package com.google.firebase.inappmessaging.display.internal.a;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.firebase.inappmessaging.display.R;
import com.google.firebase.inappmessaging.display.internal.layout.FiamRelativeLayout;
import com.google.firebase.inappmessaging.display.internal.zzi;
import com.google.firebase.inappmessaging.model.InAppMessage;

import javax.inject.Inject;

/**
 * Inflates the modal layout and transfers the data of the in-app message to its views.
 */
public final class zzf extends zzc {
    private ScrollView zzf_2;

    private Button zzg;

    private View zzh;

    private ImageView zzi;

    private TextView zzj;

    private TextView zzk;

    private FiamRelativeLayout zzd;

    private ViewGroup zze;

    /**
     * One listener is created per instance, and every call to zza returns that same object.
     */
    private ViewTreeObserver.OnGlobalLayoutListener zzl = new zza();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Inject
    public zzf(
            zzi config,
            LayoutInflater inflater,
            InAppMessage message) {
        super(config, inflater, message);
    }

    /**
     * Inflates the layout and fills it with the title, body, image visibility and action button of
     * the message, setting up the click listeners.
     */
    @NonNull
    @Override
    public ViewTreeObserver.OnGlobalLayoutListener zza(
            View.OnClickListener onScreenClick,
            View.OnClickListener scrimClick) {
        // No parent is passed, so the inflated view is not attached here.
        View view = zzc.inflate(R.layout.modal, null);

        zzf_2 = (ScrollView) view.findViewById(R.id.body_scroll);
        zzg = (Button) view.findViewById(R.id.button);
        zzh = view.findViewById(R.id.collapse_button);
        zzi = (ImageView) view.findViewById(R.id.image_view);
        zzj = (TextView) view.findViewById(R.id.message_body);
        zzk = (TextView) view.findViewById(R.id.message_title);
        zzd = (FiamRelativeLayout) view.findViewById(R.id.modal_root);
        zze = (ViewGroup) view.findViewById(R.id.modal_content_root);

        InAppMessage message = zza;

        // The image view's visibility depends only on the URL. A null or empty URL hides it, even
        // if the layout shows it by default.
        if (TextUtils.isEmpty(message.imageUrl())) {
            zzi.setVisibility(View.GONE);
        } else {
            zzi.setVisibility(View.VISIBLE);
        }

        // With no title object, the title view keeps the visibility and text the layout gives it.
        if (message.title() != null) {

            if (TextUtils.isEmpty(message.title().text())) {
                zzk.setVisibility(View.GONE);
            } else {
                zzk.setVisibility(View.VISIBLE);
                zzk.setText(message.title().text());
            }

            if (!TextUtils.isEmpty(message.title().hexColor())) {
                // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on anything else.
                zzk.setTextColor(Color.parseColor(message.title().hexColor()));
            }
        }

        // The body's scroll container is hidden separately from the body text view, so an empty
        // body leaves no blank scroll area.
        if (message.body() == null || TextUtils.isEmpty(message.body().text())) {
            zzf_2.setVisibility(View.GONE);
        } else {
            zzf_2.setVisibility(View.VISIBLE);
        }

        if (message.body() != null) {

            if (TextUtils.isEmpty(message.body().text())) {
                zzj.setVisibility(View.GONE);
            } else {
                zzj.setVisibility(View.VISIBLE);
                zzj.setText(message.body().text());
            }

            if (!TextUtils.isEmpty(message.body().hexColor())) {
                zzj.setTextColor(Color.parseColor(message.body().hexColor()));
            }
        }


        zzi _displayConfig = zzb;
        // The config's zzj and zzk values cap the image's height and width in pixels.
        zzi.setMaxHeight(_displayConfig.zzj());
        zzi.setMaxWidth(_displayConfig.zzk());

        // The collapse button and the root layout both report to the scrim listener. Only the
        // action button reports to the on-screen listener.
        zzh.setOnClickListener(scrimClick);
        zzd.zza(scrimClick);

        zzg.setOnClickListener(onScreenClick);

        // zza is called with the content root and the background color only when the layout has
        // that root.
        if (zze != null) {
            zza(zze, zza.backgroundHexColor());
        }

        // The button is styled and shown only when the action button has a color. A button with
        // text but no color ends up GONE.
        if (zzg != null &&
                zza.actionButton() != null &&
                zza.actionButton().buttonHexColor() != null) {
            int buttonColor = Color.parseColor(zza.actionButton().buttonHexColor());

            // The background is wrapped first so that DrawableCompat.setTint also takes effect
            // below API 21.
            Drawable buttonDrawable = DrawableCompat.wrap(zzg.getBackground());
            DrawableCompat.setTint(buttonDrawable, buttonColor);
            zzg.setBackground(buttonDrawable);

            // If the button has a color but no text object, it keeps the layout's default
            // visibility and label.
            if (zza.actionButton() != null && zza.actionButton().text() != null) {
                if (TextUtils.isEmpty(zza.actionButton().text().text())) {
                    zzg.setVisibility(View.GONE);
                } else {
                    zzg.setVisibility(View.VISIBLE);
                    zzg.setText(zza.actionButton().text().text());
                }

                String hexColor = zza.actionButton().text().hexColor();
                if (!TextUtils.isEmpty(hexColor)) {
                    zzg.setTextColor(Color.parseColor(hexColor));
                }
            }
        } else {
            zzg.setVisibility(View.GONE);
        }

        return zzl;
    }

    @NonNull
    @Override
    public ImageView zzb() {
        return zzi;
    }

    @NonNull
    @Override
    public ViewGroup zzc() {
        return zzd;
    }

    @NonNull
    @Override
    public View zzd() {
        return zze;
    }

    @NonNull
    @Override
    public zzi zza() {
        return zzb;
    }

    /**
     * Unregisters itself from the image view's tree observer on the first layout pass.
     */
    public final class zza implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // The listener removes itself on the first layout pass, so its body runs once per
            // registration.
            zzi.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
