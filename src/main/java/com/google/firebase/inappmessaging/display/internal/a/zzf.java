/*
 * Builds the modal in-app message view. zza(...) inflates the modal layout and keeps its child
 * views in fields. It then fills the title, body, image visibility, colors and action button from
 * the message held by the superclass, wires the two click listeners, and returns a layout
 * listener. The getters expose the image view, modal root and content root captured during that
 * call, so they return null until zza(...) has run. The returned listener removes itself from the
 * image view's tree observer on its first global layout pass.
 */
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
    private ScrollView bodyScroll;

    private Button button;

    private View collapseButton;

    private ImageView imageView;

    private TextView messageBody;

    private TextView messageTitle;

    private FiamRelativeLayout modalRoot;

    private ViewGroup modalContentRoot;

    /**
     * Created once per instance and returned by every zza(...) call; as an inner class it reads
     * the imageView field of this object when it fires.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new zza();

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
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // any container here.
        View view = zzc.inflate(R.layout.modal, null);

        bodyScroll = (ScrollView) view.findViewById(R.id.body_scroll);
        button = (Button) view.findViewById(R.id.button);
        collapseButton = view.findViewById(R.id.collapse_button);
        imageView = (ImageView) view.findViewById(R.id.image_view);
        messageBody = (TextView) view.findViewById(R.id.message_body);
        messageTitle = (TextView) view.findViewById(R.id.message_title);
        modalRoot = (FiamRelativeLayout) view.findViewById(R.id.modal_root);
        modalContentRoot = (ViewGroup) view.findViewById(R.id.modal_content_root);

        // The zza field inherited from the superclass holds the message being shown.
        InAppMessage message = zza;

        // TextUtils.isEmpty is true for both null and "", so a missing URL hides the image; only
        // visibility is decided here, and this method loads no image.
        if (TextUtils.isEmpty(message.imageUrl())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        // With a null title the title view keeps whatever visibility and text the layout gave it.
        if (message.title() != null) {

            if (TextUtils.isEmpty(message.title().text())) {
                messageTitle.setVisibility(View.GONE);
            } else {
                messageTitle.setVisibility(View.VISIBLE);
                messageTitle.setText(message.title().text());
            }

            // Color.parseColor accepts forms like "#FF0000" or "#80FF0000" and throws
            // IllegalArgumentException for a string it cannot parse.
            if (!TextUtils.isEmpty(message.title().hexColor())) {
                messageTitle.setTextColor(Color.parseColor(message.title().hexColor()));
            }
        }

        // The scroll container is hidden when the body is absent or empty, so no space is left for
        // it; the inner text view is handled separately below.
        if (message.body() == null || TextUtils.isEmpty(message.body().text())) {
            bodyScroll.setVisibility(View.GONE);
        } else {
            bodyScroll.setVisibility(View.VISIBLE);
        }

        if (message.body() != null) {

            if (TextUtils.isEmpty(message.body().text())) {
                messageBody.setVisibility(View.GONE);
            } else {
                messageBody.setVisibility(View.VISIBLE);
                messageBody.setText(message.body().text());
            }

            if (!TextUtils.isEmpty(message.body().hexColor())) {
                messageBody.setTextColor(Color.parseColor(message.body().hexColor()));
            }
        }


        // The image is capped by the dimensions that the config zzb supplies through zzj() and
        // zzk().
        imageView.setMaxHeight(zzb.zzj());
        imageView.setMaxWidth(zzb.zzk());

        // Both the collapse button and the modal root dismiss through scrimClick, while only the
        // action button receives onScreenClick.
        collapseButton.setOnClickListener(scrimClick);
        modalRoot.zza(scrimClick);

        button.setOnClickListener(onScreenClick);

        if (modalContentRoot != null) {
            zza(modalContentRoot, zza.backgroundHexColor());
        }

        // The action button stays visible only when it has a color. For example, an action button
        // with text "OK" but a null buttonHexColor ends in the else branch and is hidden.
        if (button != null &&
                zza.actionButton() != null &&
                zza.actionButton().buttonHexColor() != null) {
            int buttonColor = Color.parseColor(zza.actionButton().buttonHexColor());

            // The background is wrapped so DrawableCompat can tint it, then set back so the tinted
            // drawable is what gets drawn.
            Drawable buttonDrawable = DrawableCompat.wrap(button.getBackground());
            DrawableCompat.setTint(buttonDrawable, buttonColor);
            button.setBackground(buttonDrawable);

            if (zza.actionButton() != null && zza.actionButton().text() != null) {
                if (TextUtils.isEmpty(zza.actionButton().text().text())) {
                    button.setVisibility(View.GONE);
                } else {
                    button.setVisibility(View.VISIBLE);
                    button.setText(zza.actionButton().text().text());
                }

                String hexColor = zza.actionButton().text().hexColor();
                if (!TextUtils.isEmpty(hexColor)) {
                    button.setTextColor(Color.parseColor(hexColor));
                }
            }
        } else {
            button.setVisibility(View.GONE);
        }

        return layoutListener;
    }

    @NonNull
    @Override
    public ImageView zzb() {
        return imageView;
    }

    @NonNull
    @Override
    public ViewGroup zzc() {
        return modalRoot;
    }

    @NonNull
    @Override
    public View zzd() {
        return modalContentRoot;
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
            imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
