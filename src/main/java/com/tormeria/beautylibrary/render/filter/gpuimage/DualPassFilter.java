/*
 * Renders each frame in two passes: the first shader program draws the input framebuffer's texture
 * into outputFramebuffer, and the second program samples that intermediate result and draws it
 * into secondFramebuffer. Both framebuffers are created lazily at the output size and recreated
 * when that size changes. Both passes receive the same intensity value. Subclasses can set extra
 * per-pass uniforms through beginPass, which runs after each target is bound and before it is
 * cleared.
 */
package com.tormeria.beautylibrary.render.filter.gpuimage;

import android.opengl.GLES20;

import com.tormeria.ShaderProgram;
import com.tormeria.FrameBuffer;
import com.tormeria.beautylibrary.render.gpuImage.FilterContext;
import com.tormeria.beautylibrary.render.gpuImage.GPUImageUtil;
import com.tormeria.beautylibrary.render.gpuImage.GPUImageUtil.Rotation;
import com.tormeria.beautylibrary.render.gpuImage.GlImageFilter;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class DualPassFilter extends GlImageFilter {

    /**
     * Single value uploaded to both the first-pass and the second-pass intensity uniforms on every
     * draw.
     */
    float intensity;
    int firstIntensityLocation;
    int secondIntensityLocation;
    /**
     * Target of the second pass; it is sized like outputFramebuffer and rebuilt alongside it
     * whenever the output size changes.
     */
    protected FrameBuffer secondFramebuffer;
    /**
     * Program for the second pass; its attribute and uniform handles are held in the three fields
     * below.
     */
    protected ShaderProgram program2;
    protected int positionAttribute;
    protected int texCoordAttribute;
    protected int inputTextureLocation;

    public DualPassFilter(FilterContext context) {
        super(context);
    }

    public DualPassFilter(FilterContext context, String vertextShader, String fragmentShader) {
        super(context, vertextShader, fragmentShader);
    }

    /**
     * Only this constructor creates program2 and looks up its handles, and the second pass in
     * onDraw uses program2 every time it runs.
     */
    public DualPassFilter(FilterContext context, String vS1, String fS1, String vS2, String fS2) {
        super(context, vS1, fS1);
        program2 = new ShaderProgram(vS2, fS2);
        program2.init();
        positionAttribute = program2.getAttribLocation("position");
        texCoordAttribute = program2.getAttribLocation("inputTextureCoordinate");
        inputTextureLocation = program2.getUniformLocation("inputImageTexture");

        program2.use();
    }

    @Override
    protected void onDraw(Buffer cubeBuffer, Buffer textureBuffer) {
        program.use();
        if (outputFramebuffer != null) {
            // A framebuffer of the wrong size is released before a new one is made, so its GPU
            // resources are freed rather than simply dropped.
            if (outputWidth != outputFramebuffer.width || outputHeight != outputFramebuffer.height) {
                outputFramebuffer.release();
                outputFramebuffer = null;
            }
        }
        if (outputFramebuffer == null) {
            outputFramebuffer = new FrameBuffer(outputWidth, outputHeight);
        }

        outputFramebuffer.bind();

        beginPass(0);

        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // Pass one reads its input on texture unit 2, while pass two uses unit 3.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputFramebuffer.textures[0]);
        GLES20.glUniform1i(textureHandle, 2);

        GLES20.glUniform1f(firstIntensityLocation, intensity);

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);


        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Programs are switched before the second target is bound, because the uniform and
        // attribute calls that follow must apply to program2.
        program2.use();

        if (secondFramebuffer != null) {
            if (outputWidth != secondFramebuffer.width || outputHeight != secondFramebuffer.height) {
                secondFramebuffer.release();
                secondFramebuffer = null;
            }
        }
        if (secondFramebuffer == null) {
            secondFramebuffer = new FrameBuffer(outputWidth, outputHeight);
        }

        secondFramebuffer.bind();

        beginPass(1);

        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        // The second pass samples the texture just written by the first pass, so this draw has to
        // follow the first glDrawArrays.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputFramebuffer.textures[0]);
        GLES20.glUniform1i(inputTextureLocation, 3);

        GLES20.glUniform1f(secondIntensityLocation, intensity);

        // Texture coordinates are rebuilt each frame with no rotation, so the intermediate image
        // is read as drawn, whatever rotation textureBuffer carried in the first pass. Positions
        // still come from cubeBuffer.
        FloatBuffer passTexCoord2 = GPUImageUtil.createFloatBuffer(GPUImageUtil.textureCoordinates(Rotation.kMHGPUImageNoRotation));

        GLES20.glEnableVertexAttribArray(positionAttribute);
        GLES20.glEnableVertexAttribArray(texCoordAttribute);


        GLES20.glVertexAttribPointer(positionAttribute, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glVertexAttribPointer(texCoordAttribute, 2, GLES20.GL_FLOAT, false, 0, passTexCoord2);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

    }

    // Hook called before each pass is drawn; subclasses may set extra uniforms here.
    public void beginPass(int pass) {

    }

}
