/*
 * A button that steps through three states, AUTOMATIC, ON and OFF, on each click when editable,
 * showing a label and a background for each state and reporting the new state to an optional
 * listener. The constructor wires the click handler and sets the starting state. setState stores a
 * state and repaints it through updateAppearance. Only the click path then calls notifyListener,
 * through triggerListener. In read-only mode no click handler is attached, and updateAppearance
 * paints gray whenever it is passed true.
 */
package com.fenmelor.encuestas.QuestionFragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.fenmelor.axum2.R;

public class Button3State extends Button {
  
  public enum FlashEnum {
    AUTOMATIC, ON, OFF;
    
    //devuelve valor de todos los estados disponibles
    public static FlashEnum[] allValues() {
      // Builds a new array in declaration order on every call, so a caller may change it without
      // affecting other callers.
      return new FlashEnum[] { AUTOMATIC, ON, OFF };
    }
  }
  
  public interface FlashStateListener {
    void onOn();

    void onOff();

    void onAutomatic();
  }

  public FlashStateListener flashListener;
  public FlashEnum state;
  
  public FlashStateListener getFlashListener() {
    return flashListener;
  }
  
  public FlashEnum getState() {
    return state;
  }

  public void setFlashListener(FlashStateListener flashListener) {
    this.flashListener = flashListener;
  }
  
  /**
   * notEditablePrevious true means read-only, so the click handler is skipped. The starting
   * setState passes false, so the first paint uses the yellow editable background even in
   * read-only mode until setState is called again with true.
   */
  public Button3State(Context context, AttributeSet attrs, boolean notEditablePrevious) {
    super(context, attrs);
    
    //Si es modo editable
    if(!notEditablePrevious) {
      //El click en el boton
      setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          int positionOfCurrentState = stateOf(Button3State.this).ordinal();
          // Wraps around the enum order AUTOMATIC(0), ON(1), OFF(2); from OFF, (2 + 1) % 3 = 0
          // returns to AUTOMATIC.
          int positionOfNextState = (positionOfCurrentState + 1) % FlashEnum.values().length;
          // Clicks always repaint with the editable colors, since this handler exists only in
          // editable mode.
          setState(FlashEnum.values()[positionOfNextState], false);
          triggerListener(Button3State.this);
        }
      });
    }
    //El estado por defecto al comienzo
    setState(FlashEnum.AUTOMATIC, false);
  }
  
  /**
   * Indexed in enum order: 0 for AUTOMATIC, 1 for ON and 2 for OFF. It is replaced only as a
   * whole, by setTextElemenst.
   */
  public CharSequence[] labels = new CharSequence[] {"?","Si","No"};
  
  public final void updateAppearance(boolean notEditable) {
    // state must be non-null here, because a switch on null throws; the constructor makes sure of
    // this by calling setState before any repaint.
    switch (state) {
    case AUTOMATIC:
      if(notEditable){
        setBackgroundResource(R.drawable.btn_gray);
      }
      else{
        setBackgroundResource(R.drawable.btn_yellow);
      }
      setText(labels[0]);
      break;
    case ON:
      setText(labels[1]);
      if(notEditable){
        setBackgroundResource(R.drawable.btn_gray);
      }
      else{
        setBackgroundResource(R.drawable.btn_green);
      }
      break;
    case OFF:
      setText(labels[2]);
      if(notEditable){
        setBackgroundResource(R.drawable.btn_gray);
      }
      else{
        setBackgroundResource(R.drawable.btn_red);
      }
      break;
 
    }
  }

  /**
   * Does nothing when no listener is set; otherwise it calls exactly one callback, the one
   * matching the current state.
   */
  public final void notifyListener() {
    if (flashListener == null) {
      return;
    }
    switch (state) {
    case AUTOMATIC:
      flashListener.onAutomatic();
      break;
    case ON:
      flashListener.onOn();
      break;
    case OFF:
      flashListener.onOff();
      break;
    default:
      break;
    }
  }

  public static FlashEnum stateOf(Button3State flashModeButton) {
    return flashModeButton.state;
  }

  public static void triggerListener(Button3State button3State) {
    button3State.notifyListener();
  }

  /**
   * A null state is ignored and leaves the previous state and appearance as they were. This path
   * never notifies the listener.
   */
  public void setState(FlashEnum newState, boolean notEditablePrevious) {
    if (newState == null) {
      return;
    }
    state = newState;
    updateAppearance(notEditablePrevious);
  }
  
  /**
   * An array of any length other than three is silently ignored, so updateAppearance can always
   * index 0 to 2.
   */
  public void setTextElemenst(CharSequence[] labels){
    if(labels.length==3)    
      this.labels = labels;
  }

}
