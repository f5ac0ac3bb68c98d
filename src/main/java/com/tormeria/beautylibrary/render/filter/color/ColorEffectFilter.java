/*
 * Builds a colour effect from a FilterConfig. The fragment shader comes from the first filter item
 * and is loaded through loadShaderSource, from assets or from a file depending on the path prefix.
 * One ColorEffectLayer is created for every non-null item in the config. Each layer loads its own
 * textures and looks up its uniforms in this one shared program. On each frame, drawFrame binds
 * the input on unit 2, lets every layer bind its strength, texel offsets and textures, and draws a
 * quad into the output framebuffer. destroy releases the layers, the texture created here and the
 * float buffers.
 */
package com.tormeria.beautylibrary.render.filter.color;

import android.content.Context;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.tormeria.FilterConfig;
import com.tormeria.FrameBuffer;
import com.tormeria.GpuFilterItem;
import com.tormeria.ShaderProgram;
import com.tormeria.beautylibrary.filter.glfilter.utils.OpenGLUtils;
import com.tormeria.beautylibrary.filter.glfilter.utils.TextureRotationUtils;
import com.tormeria.beautylibrary.manager.BeautyManager;
import com.tormeria.beautylibrary.manager.ContextManager;
import com.tormeria.beautylibrary.render.gpuImage.FilterContext;
import com.tormeria.beautylibrary.render.gpuImage.GlImageFilter;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class ColorEffectFilter extends GlImageFilter {
    /**
     * Created and given clamp-to-edge wrapping and linear filtering in the constructor; destroy
     * deletes it while its id is non-zero.
     */
    private int[] textureIds = new int[1];
    protected FilterConfig config;
    /**
     * Holds one layer per non-null config item. It is filled by createEffects and emptied under
     * this object's lock by releaseEffects.
     */
    private List<ColorEffectLayer> effects;
    /**
     * Built from TextureRotationUtils arrays by initBuffers. drawFrame's parameters shadow this
     * field, so the draw uses the buffers passed to onDraw.
     */
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer2;
    public ColorEffectFilter(FilterContext renderer, FilterConfig effectConfig, String configPath) {

        super(renderer);

        // The list must exist before setConfig runs at the end of the constructor, because
        // createEffects adds layers to it.
        initEffectList();
        initBuffers();
        // Only the first item supplies the fragment shader; an empty filterItems list makes get(0)
        // throw. Every layer later reads its uniform locations from this single program.
        GpuFilterItem gpufilterItem =effectConfig.filterItems.get(0);
        String vertexShader = BeautyManager.getInstance().getVertexShader();
        String fragmentShader = loadShaderSource(ContextManager.getInstance().getContext(), configPath, gpufilterItem.fragmentShaderName);

        program = new ShaderProgram(vertexShader, fragmentShader);
        program.create();
        positionHandle = program.getAttribLocation("position");
        texCoordHandle = program.getAttribLocation("inputTextureCoordinate");
        textureHandle = program.getUniformLocation("inputImageTexture");
        program.use();
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        // Runs last because createEffects needs both the compiled program, for initLocations, and
        // the effects list.
        setConfig(effectConfig);
    }

    private void drawFrame(Buffer vertexBuffer, Buffer textureBuffer){
        program.use();

        if(outputFramebuffer != null && (outputWidth != outputFramebuffer.width || outputHeight != outputFramebuffer.height)){
            outputFramebuffer.destroy();
            outputFramebuffer = null;
        }
        if(outputFramebuffer == null)
            outputFramebuffer = new FrameBuffer(outputWidth, outputHeight);

        outputFramebuffer.bind();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,inputFramebuffer.textures[0]);
        GLES20.glUniform1i(textureHandle, 2);

        // The layers bind their uniforms after the input is bound on unit 2 and before the draw.
        // ColorEffectLayer skips unit 2, so the layers' textures never replace the input.
        if (config != null && config.filterItems != null && effects.size() > 0) {
            for (int i = 0; i < effects.size(); ++i) {
                effects.get(i).bindUniforms();
            }
        }
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glUseProgram(0);
    }

    /**
     * Releases each layer, which deletes its textures, and then clears the list. A second call
     * finds an empty list and does nothing.
     */
    private void releaseEffects() {
        synchronized (this) {
            if (effects != null && effects.size() > 0) {
                for (ColorEffectLayer layer : effects) {
                    layer.release();
                }
                effects.clear();

            }
        }
    }

    private void initBuffers() {
        // Clears and drops any earlier buffers before new ones are created, so calling this again
        // replaces the buffers rather than keeping both sets.
        releaseBuffers();
        vertexBuffer = OpenGLUtils.createFloatBuffer(TextureRotationUtils.CubeVertices);
        textureBuffer2 = OpenGLUtils.createFloatBuffer(TextureRotationUtils.TextureVertices);
    }

    private void createEffects() {
        // A null config or a null item list creates no layers, and null entries are skipped. This
        // means the number of layers can be smaller than filterItems.size().
        if (null != config && config.filterItems != null) {
            for (int i = 0; i < config.filterItems.size(); i++) {
                GpuFilterItem item = (GpuFilterItem)config.filterItems.get(i);
                if(item != null){
                    // Every layer gets the same renderContext and config.basePath, plus a
                    // reference back to this filter.
                    ColorEffectLayer layer = new ColorEffectLayer(renderContext, this, config.filterItems.get(i), config.basePath);
                    layer.initLocations(program);
                    effects.add(layer);
                }
            }
        }
    }

    private void initEffectList() {
        effects = new ArrayList<>();
    }
    private void releaseBuffers(){
        if (vertexBuffer != null) {
            vertexBuffer.clear();
            vertexBuffer = null;
        }

        if (textureBuffer2 != null) {
            textureBuffer2.clear();
            textureBuffer2 = null;
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
    }

    @Override
    public void destroy() {
        super.destroy();
        releaseEffects();
        if (textureIds[0] != 0) {
            GLES20.glDeleteTextures(1, textureIds, 0);
            textureIds[0] = 0;
        }
        releaseBuffers();
    }


    private void setConfig(FilterConfig config){
        this.config = config;
        createEffects();
    }

    @Override
    protected void onDraw(Buffer vertexBuffer, Buffer textureBuffer) {
        drawFrame(vertexBuffer, textureBuffer);
    }

    /**
     * Joins basePath and the file name with "/" and chooses the loader from the prefix. Empty or
     * null arguments throw IllegalArgumentException.
     */
    protected static String loadShaderSource(Context context, String basePath,
                                             String assetsFileName) {
        if (TextUtils.isEmpty(basePath) || TextUtils.isEmpty(assetsFileName)) {
            throw new IllegalArgumentException("shader is empty!");
        }
        String assetsPath = basePath + "/" + assetsFileName;
        String shader = null;
        if (assetsPath.startsWith("assets://")) {
            // asset目录
            assetsPath = assetsPath.substring(9);
            shader = OpenGLUtils.getShaderFromAssets(context,assetsPath);
        } else if (assetsPath.startsWith("file://")) {
            assetsPath = assetsPath.substring(7);
            shader = OpenGLUtils.getShaderFromFile(assetsPath);
        } else {
            shader = OpenGLUtils.getShaderFromFile(assetsPath);
        }
        return shader;
    }
}
