/*
 * Stand-in for Tencent's live SDK com.tencent.live2.V2TXLiveDef (player side): the render fill
 * modes the room's player chooses between.
 */
package com.tencent.live2;

public class V2TXLiveDef {

    public enum V2TXLiveFillMode {
        /** Fills the view, cropping what doesn't fit. */
        V2TXLiveFillModeFill,
        /** Shows the whole picture, leaving bars. */
        V2TXLiveFillModeFit
    }
}
