/*
 * Runs a single smoothing pass over the input framebuffer's texture and writes the result into
 * this filter's own output framebuffer, using a vertex and smoothing shader pair from
 * BeautyManager. Besides the input texture, the shader receives the output width and height in
 * pixels and a smoothing amount. The constructor compiles the program and caches its locations,
 * setStrength stores a clamped and scaled value, and onDraw uploads that value each frame.
 */
package com.tormeria.beautylibrary.render.filter.beauty;

import android.opengl.GLES20;

import com.tormeria.FrameBuffer;
import com.tormeria.ShaderProgram;
import com.tormeria.beautylibrary.manager.BeautyManager;
import com.tormeria.beautylibrary.render.gpuImage.FilterContext;
import com.tormeria.beautylibrary.render.gpuImage.GlImageFilter;

import java.nio.Buffer;

public class SmoothBeautyFilter extends GlImageFilter {
    private static final String TAG = "b";
    private float strength;
    private int[] textures = new int[1];


    private int smoothLocation;
    private int widthLocation;
    private int heightLocation;
    /**
     * Every GL call made here needs a current GL context on the calling thread.
     */
    public SmoothBeautyFilter(FilterContext renderer) {
        super(renderer);

        program = new ShaderProgram(BeautyManager.getInstance().getVertexShader(), BeautyManager.getInstance().getSmoothShader());
        program.create();
        positionHandle =program.getAttribLocation("position");
        texCoordHandle = program.getAttribLocation("inputTextureCoordinate");
        textureHandle = program.getUniformLocation("inputImageTexture");
        widthLocation = program.getUniformLocation("width");
        heightLocation = program.getUniformLocation("height");


        smoothLocation = program.getUniformLocation("smooth");
        program.use();
    }


    /**
     * First clamps to [0, 1] and then scales by 1.5, so the stored value always lies in [0, 1.5].
     * For example, 0.4 gives 0.6, 2.0 is clamped to 1.0 and gives 1.5, and -1 gives 0.
     */
    public void setStrength(float strength) {
        if(strength > 1.0)strength = 1.0f;
        else if(strength < 0.)strength = 0.f;
        this.strength = strength * 1.5f;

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

        // The framebuffer is reallocated only when it is missing or its size has changed;
        // otherwise it is reused.
        if(outputFramebuffer != null && (outputWidth != outputFramebuffer.width || outputHeight != outputFramebuffer.height)){
            outputFramebuffer.destroy();
            outputFramebuffer = null;
        }
        if(outputFramebuffer == null)
            outputFramebuffer = new FrameBuffer(outputWidth, outputHeight);

        outputFramebuffer.bind();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,inputFramebuffer.textures[0]);
        GLES20.glUniform1i(textureHandle, 2);

        // The size is sent as int uniforms on every frame, so a change in output size reaches the
        // shader on the next draw.
        GLES20.glUniform1i(widthLocation, outputWidth);
        GLES20.glUniform1i(heightLocation, outputHeight);

        // strength keeps its default of 0 until setStrength is called, so the shader receives a
        // smoothing amount of 0 until then.
        GLES20.glUniform1f(smoothLocation, strength);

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
