/*
 * A Runnable that, when run, passes its stored GameReward$1 object to that class's static
 * _lambda$onCallBack$0 method.
 */
package com.pelvilor.game.custom;

public final class _$$Lambda$GameReward$1$SV2NxQpAJOBMN8XPgq3zi0_Skwo implements Runnable {
   private final GameReward$1 callback;

   public _$$Lambda$GameReward$1$SV2NxQpAJOBMN8XPgq3zi0_Skwo(GameReward$1 callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      GameReward$1._lambda$onCallBack$0(this.callback);
   }
}
