/*
 * Shifts the brightness of the input framebuffer's texture and writes the result into this
 * filter's own output framebuffer, using a vertex and brightness shader pair from BeautyManager. A
 * caller-facing value in which 50 is neutral is mapped to a signed offset and handed to the base
 * class's setFloatUniform. onDraw calls runPendingOperations while this program is in use, just
 * before the quad is drawn. The constructor also creates one texture with clamp-to-edge wrapping
 * and linear filtering, and destroy deletes it.
 */
package com.tormeria.beautylibrary.render.filter.bright;

import android.opengl.GLES20;

import com.tormeria.FrameBuffer;
import com.tormeria.ShaderProgram;
import com.tormeria.beautylibrary.manager.BeautyManager;
import com.tormeria.beautylibrary.render.gpuImage.FilterContext;
import com.tormeria.beautylibrary.render.gpuImage.GlImageFilter;

import java.nio.Buffer;

public class BrightnessFilter extends GlImageFilter {
    private static final String TAG = "a";
    private int[] textures = new int[1];


    private int brightnessLocation;
    private int imageLocation;
    private float brightness;

    public BrightnessFilter(FilterContext renderer) {
        super(renderer);

        program = new ShaderProgram(BeautyManager.getInstance().getVertexShader(), BeautyManager.getInstance().getBrightnessShader());
        program.create();
        positionHandle =program.getAttribLocation("position");
        texCoordHandle = program.getAttribLocation("inputTextureCoordinate");
        imageLocation = program.getUniformLocation("inputImageTexture");
        brightnessLocation = program.getUniformLocation("brightness");
        // Applies the neutral default, which maps 50 to 0.0, before any frame is drawn.
        setBrightness(50);
        program.use();
        // The new texture is left bound to whichever unit is active at this point. destroy deletes
        // it only while its id is non-zero.
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

    }

    /**
     * A value of 50 leaves the image unchanged.
     * @param brightness
     */
    public void setBrightness(float brightness) {

        // Maps the input to (brightness - 50) / 125. For example, 50 gives 0, 100 gives 0.4 and 0
        // gives -0.4. The input is not clamped, so 175 gives 1.0.
        this.brightness = (brightness - 50) * 1 / 125.0f;
        setFloatUniform(brightnessLocation, this.brightness);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (textures[0] != 0) {
            GLES20.glDeleteTextures(1, textures, 0);
            textures[0] = 0;
        }
    }

    @Override
    protected void onDraw(Buffer vertexBuffer, Buffer textureBuffer) {
        program.use();

        if(outputFramebuffer != null && (outputWidth != outputFramebuffer.width || outputHeight != outputFramebuffer.height)){
            outputFramebuffer.destroy();
            outputFramebuffer = null;
        }
        if(outputFramebuffer == null)
            outputFramebuffer = new FrameBuffer(outputWidth, outputHeight);

        outputFramebuffer.bind();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // Unlike the beauty filters, this clear also resets the depth buffer.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,inputFramebuffer.textures[0]);
        GLES20.glUniform1i(imageLocation, 2);

        // Runs after program.use() and the input binding, so any work queued through the base
        // class runs while this program is the current one.
        runPendingOperations();

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glUseProgram(0);
    }
}
