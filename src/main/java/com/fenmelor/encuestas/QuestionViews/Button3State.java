/*
 * A button that cycles through three FlashEnum states, showing the label from textElements and a
 * background colour for the current state. Each tap moves to the next enum constant in declaration
 * order, unless the button was built readonly. The tap redraws through setState and then tells the
 * StateChangeListener which state was reached. setState alone only redraws and never notifies, so
 * programmatic changes stay silent. textElements indexes map as 0 AUTOMATIC, 1 ON, 2 OFF.
 */
package com.fenmelor.encuestas.QuestionViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.fenmelor.axum2.R;

public class Button3State extends AppCompatButton {

    public FlashEnum state;

    public CharSequence[] textElements= {"","Si","No"};

    public StateChangeListener flashListener;

    /**
     * When readonly is true no click listener is attached, so the state changes only through
     * setState. Either way it starts in AUTOMATIC with a yellow background and the first label.
     */
    public Button3State(Context context, AttributeSet attrs, boolean readonly){
        super(context, attrs);
        if(!readonly){
            setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    int idx = state.ordinal();
                    // Wraps around by modulo: AUTOMATIC (0) goes to ON (1), ON goes to OFF (2),
                    // and OFF returns to AUTOMATIC since (2+1) % 3 is 0.
                    idx = (idx+1) % FlashEnum.values().length;
                    setState(FlashEnum.values()[idx],false);
                    notifyListener();
                }
            });
        }


        setState(FlashEnum.AUTOMATIC,false);
    }

    /**
     * skipanim true paints every state gray; false picks red for OFF, green for ON and yellow for
     * AUTOMATIC.
     */
    public final void updateAppearance(boolean skipanim){
        switch(state){
            case OFF:
                setText(this.textElements[2]);
                if(skipanim){
                    setBackgroundResource(R.drawable.btn_gray);
                }
                else{
                    setBackgroundResource(R.drawable.btn_red);
                }


                break;
            case ON:
                setText(this.textElements[1]);
                if(skipanim){
                    setBackgroundResource(R.drawable.btn_gray);
                }
                else{
                    setBackgroundResource(R.drawable.btn_green);
                }

                break;
            case AUTOMATIC:
                if(skipanim){
                    setBackgroundResource(R.drawable.btn_gray);
                }
                else{
                    setBackgroundResource(R.drawable.btn_yellow);
                }

                setText(this.textElements[0]);
                break;
        }
    }



    public final void notifyListener(){
        if(flashListener==null){
            return;
        }
        switch(state){
            case OFF:
                flashListener.onOffSelected();

                break;
            case ON:
                flashListener.onOnSelected();

                break;
            case AUTOMATIC:
                flashListener.onAutomaticSelected();
                break;
        }
    }

    public void setState(FlashEnum state,boolean skipanim) {
        if(state==null){
            return;
        }
        this.state = state;
        updateAppearance(skipanim);
    }

    public StateChangeListener getFlashListener() {
        return flashListener;
    }

    public FlashEnum getState() {
        return state;
    }

    public void setFlashListener(StateChangeListener flashListener) {
        this.flashListener = flashListener;
    }

    /**
     * Accepts only arrays of exactly three labels, in AUTOMATIC, ON, OFF order; any other length
     * is ignored. The shown text does not change until the next setState.
     */
    public void setTextElemenst(CharSequence[] textElemenst) {
        if(textElemenst.length!=3){
            return;
        }
        this.textElements = textElemenst;
    }

    public enum FlashEnum{
        AUTOMATIC,
        ON,
        OFF
    }

    public interface StateChangeListener{
        public void onAutomaticSelected();
        public void onOnSelected();
        public void onOffSelected();
    }
}
