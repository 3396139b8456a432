/*
 * The setters store values in fields and call refresh, which copies them onto the views. Settings
 * made before or after show therefore both take effect. Click handlers read the listener fields at
 * click time, so a listener replaced later is the one called.
 */
package com.lorvito.sqtwin.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;

/**
 * Message dialog with a confirm and a cancel button, on the layout passed in (dialog_layout or
 * dialog_toshop). With singleButton the cancel button is hidden.
 */
public class NormalDialog extends Dialog {
    private final int layoutId;
    private final boolean singleButton;
    private TextView messageTv;
    private TextView yesTv;
    private TextView noTv;
    private View llNo;
    private String message;
    private String yesText;
    private String noText;
    /**
     * Null means keep the colour from the layout; only colours that have been set are applied.
     */
    private Integer yesColor;
    private Integer noColor;
    private int yesStyle = Typeface.NORMAL;
    /**
     * Visibility of the cancel button's container. It is ignored while singleButton is true, which
     * always hides the container.
     */
    private int noVisibility = View.VISIBLE;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public NormalDialog(Context context, int layoutId, boolean singleButton) {
        super(context, R.style.MyDialog);
        this.layoutId = layoutId;
        this.singleButton = singleButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        messageTv = (TextView) findViewById(R.id.message);
        yesTv = (TextView) findViewById(R.id.yes);
        noTv = (TextView) findViewById(R.id.no);
        llNo = findViewById(R.id.ll_no);
        // Neither button dismisses the dialog here; a listener that wants the dialog closed must
        // dismiss it itself.
        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        refresh();
    }

    private void refresh() {
        // The views stay null until onCreate runs on the first show. Until then this returns and
        // only the fields keep the values; onCreate's own refresh applies them.
        if (messageTv == null) {
            return;
        }
        if (message != null) {
            messageTv.setText(message);
        }
        // A null text keeps the layout's label, so passing null to setYesOnclickListener sets only
        // the listener.
        if (yesText != null) {
            yesTv.setText(yesText);
        }
        if (noText != null) {
            noTv.setText(noText);
        }
        if (yesColor != null) {
            yesTv.setTextColor(yesColor);
        }
        if (noColor != null) {
            noTv.setTextColor(noColor);
        }
        // Applied on every refresh, so the layout's own style on the confirm button is replaced by
        // yesStyle, which is NORMAL by default.
        yesTv.setTypeface(null, yesStyle);
        llNo.setVisibility(singleButton ? View.GONE : noVisibility);
    }

    public void setMessage(String message) {
        this.message = message;
        refresh();
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        this.yesText = text;
        this.yesOnclickListener = listener;
        refresh();
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        this.noText = text;
        this.noOnclickListener = listener;
        refresh();
    }

    /**
     * Controls only taps outside the dialog; back-press cancelling follows Dialog's setCancelable.
     */
    public void setCanCancleOutSide(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setllNoVisible(int visibility) {
        this.noVisibility = visibility;
        refresh();
    }

    public void setYesTextColor(int color) {
        this.yesColor = color;
        refresh();
    }

    public void setNoTextColor(int color) {
        this.noColor = color;
        refresh();
    }

    public void setYesTextStyle(int style) {
        this.yesStyle = style;
        refresh();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
