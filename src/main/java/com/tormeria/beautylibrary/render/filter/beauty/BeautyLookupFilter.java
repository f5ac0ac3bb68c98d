/*
 * Draws the input framebuffer's texture into this filter's own output framebuffer through a vertex
 * and whitening shader pair supplied by BeautyManager. Two textures loaded from assets are bound
 * next to the input, and a float strength is passed to the shader as "white". The constructor
 * compiles the program, caches every attribute and uniform location and loads the textures.
 * setStrength may be called at any time, and onDraw reads the stored value on the next frame.
 * destroy deletes the asset textures.
 */
package com.tormeria.beautylibrary.render.filter.beauty;

import android.content.Context;
import android.opengl.GLES20;

import com.tormeria.FrameBuffer;
import com.tormeria.ShaderProgram;
import com.tormeria.beautylibrary.filter.glfilter.utils.OpenGLUtils;
import com.tormeria.beautylibrary.manager.BeautyManager;
import com.tormeria.beautylibrary.render.gpuImage.FilterContext;
import com.tormeria.beautylibrary.render.gpuImage.GlImageFilter;

import java.nio.Buffer;

public class BeautyLookupFilter extends GlImageFilter {
    private static final String TAG = "d";

    private Context context;
    /**
     * Uniform locations are looked up once in the constructor, and onDraw reuses them on every
     * frame.
     */
    private int lookupLocation, grayLocation, whiteLocation;
    /**
     * Filled by initTextures. destroy deletes each id that is non-zero and then sets it to 0, so
     * calling destroy a second time does nothing.
     */
    private int grayTextureId, lookupTextureId;
    private int[] textures = new int[1];
    private float strength;

    public BeautyLookupFilter(FilterContext renderer, Context context) {
        super(renderer);
        this.context = context;
        program = new ShaderProgram(BeautyManager.getInstance().getVertexShader(), BeautyManager.getInstance().getWhiteningShader());
        program.create();
        positionHandle = program.getAttribLocation("position");
        texCoordHandle = program.getAttribLocation("inputTextureCoordinate");
        textureHandle = program.getUniformLocation("inputImageTexture");

        grayLocation = program.getUniformLocation("grayTexture");
        lookupLocation = program.getUniformLocation("lookupTexture");
        whiteLocation = program.getUniformLocation("white");


        // The textures are loaded only after the program has been created, and like every other GL
        // call in this constructor this one needs a current GL context on the calling thread.
        initTextures();

        program.use();
    }

    private void initTextures() {
        grayTextureId = OpenGLUtils.createTextureFromAssets(context, "texture/gray.png");
        lookupTextureId = OpenGLUtils.createTextureFromAssets(context, "texture/lookup.png");
    }

    @Override
    protected void onDraw(Buffer vertexBuffer, Buffer textureBuffer) {
        program.use();

        // The output framebuffer is rebuilt only when it is missing or when its size no longer
        // matches outputWidth/outputHeight, so a resize costs one reallocation and frames of the
        // same size reuse it.
        if(outputFramebuffer != null && (outputWidth != outputFramebuffer.width || outputHeight != outputFramebuffer.height)){
            outputFramebuffer.destroy();
            outputFramebuffer = null;
        }
        if(outputFramebuffer == null)
            outputFramebuffer = new FrameBuffer(outputWidth, outputHeight);

        outputFramebuffer.bind();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // The input goes on unit 2, gray on unit 1 and lookup on unit 3, so none of the three
        // samplers shares a texture unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,inputFramebuffer.textures[0]);
        GLES20.glUniform1i(textureHandle, 2);

        OpenGLUtils.bindTexture(grayLocation, grayTextureId, 1);
        OpenGLUtils.bindTexture(lookupLocation, lookupTextureId, 3);

        GLES20.glUniform1f(whiteLocation, strength);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glUseProgram(0);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (textures[0] != 0) {
            GLES20.glDeleteTextures(1, textures, 0);
            textures[0] = 0;
        }
        if (grayTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{grayTextureId}, 0);
            grayTextureId = 0;
        }
        if (lookupTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{lookupTextureId}, 0);
            lookupTextureId = 0;
        }
    }

    /**
     * Stores strength * 0.5, since 100 * 0.005 = 0.5: 1.0 becomes 0.5 and 0.4 becomes 0.2. Nothing
     * clamps the value, so the caller must keep it in range.
     */
    public void setStrength(float strength) {
        this.strength = strength * 100 * 0.005f;
    }
}
