/*
 * Runnable that passes its stored callback to one of three helpers, chosen by kind.
 */
package com.telnezo.jp.utils.expansions;

import kotlin.jvm.functions.Function0;

public final class ViewActionRunnable implements Runnable {
   public final int kind;
   public final Function0 callback;

   public ViewActionRunnable(Function0 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // kind selects which helper receives the callback
      switch (this.kind) {
         case 0:
            KeyboardKt.invokeAction(this.callback);
            return;
         case 1:
            ViewKt.invokeCallback(this.callback);
            return;
         // Any kind other than 0 or 1, including negative values, goes to ViewKt.invokeAction.
         default:
            ViewKt.invokeAction(this.callback);
            return;
      }
   }
}
