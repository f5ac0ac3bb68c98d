/*
 * Composites makeup layers over the input image, one face at a time. For every face and every
 * layer, a pass first copies the previous pass's framebuffer into the next one. If the layer is
 * ready, the pass then draws the layer's indexed triangle mesh on top with program3, which
 * multiplies the layer texture over the background sampled at the same screen position and mixes
 * the two by the layer's alpha. The passes form a chain in framebuffers keyed by pass number, with
 * key 0 holding the input framebuffer and outputFramebuffer pointing at the last target written.
 * Layers are added and toggled under a lock on this, which drawing also holds.
 */
package com.tormeria.beautylibrary.render.filter.makeup;

import android.opengl.GLES10;
import android.opengl.GLES20;
import android.util.SparseArray;

import com.facegl.FaceInfo;
import com.tormeria.MakeupConfig;
import com.tormeria.ShaderProgram;
import com.tormeria.FrameBuffer;
import com.tormeria.beautylibrary.makeup.bean.MakeupType;
import com.tormeria.beautylibrary.render.filter.makeup.data.MakeupDataRenderer;
import com.tormeria.beautylibrary.render.gpuImage.FilterContext;
import com.tormeria.beautylibrary.render.gpuImage.GlImageFilter;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.List;

public class MakeupFilter extends GlImageFilter {
    private static final String TAG = "a";

    protected MakeupConfig makeupConfig; // 最新的一次美妆配置


    /**
     * Makeup renderers are keyed by insertion order. addMakeup appends at key size(), so keys stay
     * contiguous from 0 and get(i) in the loops reads them in order.
     */
    private SparseArray<MakeupDataRenderer> layers = new SparseArray<>();
    private int faceCount;//本页可渲染人脸个数
    private List<FaceInfo> faces;

    private float[] coordinates = new float[8];
    private int[] textureIds = new int[1];
    /**
     * Chain of pass targets. Key 0 holds the input framebuffer, which this filter does not create
     * and never releases, and key n+1 holds the result of pass n.
     */
    private SparseArray<FrameBuffer> framebuffers = new SparseArray<>();
    private ShaderProgram program3;
    private int positionAttribute, texCoordAttribute;
    private int inputTextureLocation, inputTexture2Location;

    /**
     * textureCoordinate2 maps a clip-space position to 0..1 texture space, so the background is
     * sampled beneath each mesh vertex. For example, x = -1 gives 0, x = 0 gives 0.5 and x = 1
     * gives 1.
     */
    public static final String VERTEX_SHADER =
            "attribute vec3 position;\n" +
            " attribute vec2 inputTextureCoordinate;\n" +
            " varying vec2   textureCoordinate;\n" +
            " varying vec2   textureCoordinate2;\n" +
            " \n" +
            " void main(void) {\n" +
            "    gl_Position = vec4(position, 1.);\n" +
            "    textureCoordinate = inputTextureCoordinate;\n" +
            "    textureCoordinate2 = position.xy * 0.5 + 0.5;\n" +
            "}";

    /**
     * Fully transparent layer texels pass the background through unchanged. Otherwise the layer
     * colour is divided by its alpha to undo premultiplication and clamped, blended with mode 15
     * (which blendFunc maps to multiply), then mixed with the background by the layer alpha, and
     * output alpha is always 1. For example, background 0.8 with a layer value of 0.2 at alpha 0.5
     * un-premultiplies to 0.4, multiplies to 0.32, and mixes to 0.8*0.5 + 0.32*0.5 = 0.56.
     */
    public static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            " varying highp vec2 textureCoordinate;\n" +
            " varying highp vec2 textureCoordinate2;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform sampler2D inputImageTexture2;\n" +
            " \n" +
            " uniform float intensity;\n" +
            " uniform int blendMode;\n" +
            " \n" +
            " float blendHardLight(float base, float blend) {\n" +
            "    return blend<0.5?(2.0*base*blend):(1.0-2.0*(1.0-base)*(1.0-blend));\n" +
            "}\n" +
            " \n" +
            " vec3 blendHardLight(vec3 base, vec3 blend) {\n" +
            "    return vec3(blendHardLight(base.r,blend.r),blendHardLight(base.g,blend.g),blendHardLight(base.b,blend.b));\n" +
            "}\n" +
            " \n" +
            "// float blendSoftLight(float base, float blend) {\n" +
            "//    return (blend<0.5)?(base+(2.0*blend-1.0)*(base-base*base)):(base+(2.0*blend-1.0)*(sqrt(base)-base));\n" +
            "//}\n" +
            "// vec3 blendSoftLight(vec3 base, vec3 blend) {\n" +
            "//    return vec3(blendSoftLight(base.r,blend.r),blendSoftLight(base.g,blend.g),blendSoftLight(base.b,blend.b));\n" +
            "//}\n" +
            " \n" +
            " vec3 blendMultiply(vec3 base, vec3 blend) {\n" +
            "    return base*blend;\n" +
            "}\n" +
            " \n" +
            " float blendOverlay(float base, float blend) {\n" +
            "    return base<0.5?(2.0*base*blend):(1.0-2.0*(1.0-base)*(1.0-blend));\n" +
            "}\n" +
            " vec3 blendOverlay(vec3 base, vec3 blend) {\n" +
            "    return vec3(blendOverlay(base.r,blend.r),blendOverlay(base.g,blend.g),blendOverlay(base.b,blend.b));\n" +
            "}\n" +
            " \n" +
            " vec3 blendFunc(vec3 base, vec3 blend, int blendMode) {\n" +
            "    if (blendMode == 0) {\n" +
            "        return blend;\n" +
            "    } else if (blendMode == 15) {\n" +
            "        return blendMultiply(base, blend);\n" +
            "    } else if (blendMode == 17) {\n" +
            "        return blendOverlay(base, blend);\n" +
            "    } else if (blendMode == 22) {\n" +
            "        return blendHardLight(base, blend);\n" +
            "    }\n" +
            "    return blend;\n" +
            "}\n" +
            " \n" +
            " void main()\n" +
            "{\n" +
            "    \n" +
            "//    intensity = 1.0;\n" +
            "//    blendMode = 0;\n" +
            "    vec4 fgColor = texture2D(inputImageTexture2, textureCoordinate);\n" +
            "    fgColor = fgColor * 1.0;\n" +
            "    vec4 bgColor = texture2D(inputImageTexture, textureCoordinate2);\n" +
            "    if (fgColor.a == 0.0) {\n" +
            "        gl_FragColor = bgColor;\n" +
            "        return;\n" +
            "    }\n" +
            "    \n" +
            "    \n" +
            "    vec3 color = blendFunc(bgColor.rgb, clamp(fgColor.rgb * (1.0 / fgColor.a), 0.0, 1.0), 15);\n" +
            "//    color = color * intensity;\n" +
            "    gl_FragColor = vec4(bgColor.rgb * (1.0 - fgColor.a) + color.rgb * fgColor.a, 1.0);\n" +
            "//    gl_FragColor = vec4(1.0,1.0,0.0,1.0);\n" +
            "}";


    /**
     * Builds the layer-blending program once. The inherited program is used only for the
     * full-screen copy passes.
     */
    public MakeupFilter(FilterContext renderContext) {
        super(renderContext);
        program3 = new ShaderProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        program3.init();
        positionAttribute = program3.getAttribLocation("position");
        texCoordAttribute = program3.getAttribLocation("inputTextureCoordinate");
        inputTextureLocation = program3.getUniformLocation("inputImageTexture");
        inputTexture2Location = program3.getUniformLocation("inputImageTexture2");
        program3.use();
    }

    private void releaseLayers() {
        if (layers != null) {
            for (int i = 0, size = layers.size(); i < size; i++) {
                layers.get(i).release();
            }
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // Pass targets are dropped only on a real size change, and drawLayerPass then recreates
        // them lazily at the new size. The loop starts at key 1 so the input framebuffer at key 0
        // is not released. The null check covers the state after destroy, which sets framebuffers
        // to null.
        if (framebuffers != null && (width != outputWidth || height != outputHeight)) {
            for (int i = 1, size = framebuffers.size(); i < size; i++) {
                framebuffers.get(i).release();
            }
            framebuffers.clear();
        }
        super.onOutputSizeChanged(width, height);
    }

    public void setFaceCount(int count) {
        this.faceCount = count;
    }

    @Override
    public void destroy() {
        // Layers are released under the same lock that drawing and the setters hold, so a draw
        // cannot use a layer while it is being released.
        super.destroy();
        synchronized (this) {
            releaseLayers();
            layers.clear();
        }
        for (int i = 1, size = framebuffers.size(); i < size; i++) {
            framebuffers.get(i).release();
        }
        framebuffers.clear();
        framebuffers = null;
        // A zero id means no texture is held. Resetting it to zero stops a later call from
        // deleting the same texture again.
        if (textureIds[0] != 0) {
            GLES20.glDeleteTextures(1, textureIds, 0);
            textureIds[0] = 0;
        }
    }


    @Override
    /***
     * 绘制图层
     */
    protected void onDraw(Buffer cubeBuffer, Buffer textureBuffer) {
        //先绘制人脸图像
        drawFaceLayers(cubeBuffer, textureBuffer);

        // Unbinds whichever program the last pass left active.
        GLES20.glUseProgram(0);

    }



    /**
     * Copies framebuffers[pass] into framebuffers[pass + 1] with a full-screen quad, creating that
     * target at the output size if it is absent. The target is left bound so drawLayer can draw
     * onto the copy. Setting outputFramebuffer here makes the latest pass the filter's output. For
     * pass 0 the source is the input framebuffer, which is stored under key 0 first.
     */
    private void drawLayerPass(Buffer cubeBuffer, Buffer textureBuffer, int pass) {
        program.use();

        if (pass == 0) {
            framebuffers.put(0, inputFramebuffer);
        }
        if (framebuffers.get(pass + 1) == null) {
            FrameBuffer fb = new FrameBuffer(outputWidth, outputHeight);
            // New targets are put at key size(). When keys 0..pass are present, that key equals
            // pass + 1.
            framebuffers.put(framebuffers.size(), fb);
        }
        framebuffers.get(pass + 1).bind();
        outputFramebuffer = framebuffers.get(pass + 1);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, framebuffers.get(pass).textures[0]);
        GLES20.glUniform1i(textureHandle, 2);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
    }

    /**
     * Draws into the framebuffer still bound by drawLayerPass. It reads framebuffers[pass] as the
     * background on unit 2 and the layer texture on unit 3. Only the area under the mesh changes,
     * so the copy keeps the rest of the image.
     */
    private void drawLayer(MakeupDataRenderer layer, int pass) {
        FloatBuffer vertex = layer.getVertexBuffer();
        FloatBuffer texCoord = layer.getTextureCoordBuffer();
        int inputTexture = layer.getTexture();
        int drawCount = layer.getIndexCount();
        ShortBuffer indiceBuffer = layer.getIndexBuffer();

        program3.use();

        // texture.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, framebuffers.get(pass).textures[0]);
        GLES20.glUniform1i(inputTextureLocation, 2);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        GLES20.glUniform1i(inputTexture2Location, 3);

        // vertex/indice
        GLES20.glEnableVertexAttribArray(positionAttribute);
        GLES20.glEnableVertexAttribArray(texCoordAttribute);
        // Both buffers are rewound so the attribute pointers start at the first vertex.
        vertex.position(0);
        GLES20.glVertexAttribPointer(positionAttribute, 2, GLES20.GL_FLOAT, false, 0, vertex);
        texCoord.position(0);
        GLES20.glVertexAttribPointer(texCoordAttribute, 2, GLES20.GL_FLOAT, false, 0, texCoord);

        // The index count and index buffer come from the layer, and the indices are read as
        // unsigned shorts.
        GLES10.glDrawElements(GLES10.GL_TRIANGLES, drawCount, GLES10.GL_UNSIGNED_SHORT, indiceBuffer);

        GLES20.glDisableVertexAttribArray(positionAttribute);
        GLES20.glDisableVertexAttribArray(texCoordAttribute);

    }

    private void drawFaceLayers(Buffer cubeBuffer, Buffer textureBuffer) {
        synchronized (this) {
            // With no layers or no faces, a single copy pass still runs, so the input reaches the
            // output unchanged.
            if (layers == null || layers.size() <= 0 || faces == null || faces.size() <= 0) {
                drawLayerPass(cubeBuffer, textureBuffer, 0);
            } else {
                // faceIndex counts passes across all faces and layers, so each pass reads the
                // result of the pass before it. For example, two faces with three layers run
                // passes 0..5, and the result ends up in framebuffers key 6.
                int faceIndex = 0;
                for (int i = 0; i < faceCount; i++) {
                    // 人脸列表可能少于 faceCount, 跳过越界的下标
                    if (i >= faces.size()) {
                        continue;
                    }
                    FaceInfo face = faces.get(i);
                    for (int j = 0; j < layers.size(); j++, ++faceIndex) {
                        MakeupDataRenderer layer = layers.get(j);
                        // Each layer is updated with the current face before its textures are
                        // ensured and its copy pass runs, so one renderer serves every face in
                        // turn.
                        layer.update(face);
                        layer.ensureTextures();
                        drawLayerPass(cubeBuffer, textureBuffer, faceIndex);
                        // A layer that isn't ready still gets its copy pass, which keeps the
                        // framebuffer chain unbroken.
                        if (layer.getReady()) {
                            // 渲染具体的图
                            drawLayer(layer, faceIndex);
                        }
                    }
                }
            }
        }
    }


    /**
     * Layers are matched by config id, and a config whose id is already present adds nothing,
     * although makeupConfig is still replaced. A new layer starts ready only if its config is
     * enabled, and it is appended as the last layer drawn.
     */
    public void addMakeup(MakeupConfig conf) {
        synchronized (this) {
            makeupConfig = conf;
            boolean hasLayer = false;
            for (int j = 0, size = layers.size(); j < size; j++) {
                MakeupDataRenderer layer = layers.get(j);
                if (layer.getConfig().id.equals(conf.id)) {
                    hasLayer = true;
                    break;
                }
            }
            if (!hasLayer) {
                MakeupDataRenderer layer = new MakeupDataRenderer(renderContext, conf);
                layer.setReady(conf.enabled);
                layers.put(layers.size(), layer);
            }
        }
    }

    /**
     * Indices outside 0..5 fall through to NONE, the same result as index 0.
     */
    private MakeupType toMakeupType(int layerIndex){
        MakeupType type = MakeupType.NONE;
        switch (layerIndex){
            case 0:
                type = MakeupType.NONE;
                break;
            case 1:
                type = MakeupType.LIPSTICK;
                break;
            case 2:
                type = MakeupType.EYELASH;
                break;
            case 3:
                type = MakeupType.EYELINER;
                break;
            case 4:
                type = MakeupType.EYEBROW;
                break;
            case 5:
                type = MakeupType.BLUSH;
                break;
        }
        return type;
    }


    /**
     * Index 0, or any index that toMakeupType does not map, disables every layer whatever the
     * value of enabled. Indices 1..5 switch only the layers whose current makeup has the mapped
     * type.
     */
    public void setLayerEnabled(int layerIndex, boolean enabled) {
        synchronized (this) {
            MakeupType type = toMakeupType(layerIndex);
            if (type == MakeupType.NONE){
                if (layers != null && layers.size() > 0) {
                    for (int j = 0, size = layers.size(); j < size; j++) {
                        MakeupDataRenderer layer = layers.get(j);
                        layer.setReady(false);
                    }
                }
                return;
            }
            if (layers != null && layers.size() > 0) {
                for (int j = 0, size = layers.size(); j < size; j++) {
                    MakeupDataRenderer layer = layers.get(j);
                    if (layer.getCurrentMakeup() != null && layer.getCurrentMakeup().type == type)
                        layer.setReady(enabled);
                }
            }
        }
    }

    /**
     * The list is stored as given, and drawFaceLayers reads its first faceCount entries.
     */
    public void setFaces(List<FaceInfo> infos) {
        this.faces = infos;
    }

    public MakeupConfig getMakeupConfig() {
        return makeupConfig;
    }
}
