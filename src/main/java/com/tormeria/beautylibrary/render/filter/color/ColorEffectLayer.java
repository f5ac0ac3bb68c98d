package com.tormeria.beautylibrary.render.filter.color;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Pair;

import com.tormeria.GpuFilterItem;
import com.tormeria.ResourcePack;
import com.tormeria.ShaderItem;
import com.tormeria.ShaderProgram;
import com.tormeria.beautylibrary.filter.glfilter.utils.OpenGLUtils;
import com.tormeria.beautylibrary.render.gpuImage.FilterContext;
import com.tormeria.beautylibrary.render.gpuImage.GlImageFilter;
import com.tormeria.beautylibrary.resource.ResourceLoader;
import com.tormeria.beautylibrary.utils.ImageUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ColorEffectLayer {
    private static final String TAG = "a";
    private FilterContext renderer;
    /**
     * Kept as a weak reference, so this layer does not keep its owning filter reachable.
     */
    private final WeakReference<GlImageFilter> filterRef;
    private String path;
    /**
     * Has the same length and order as config.textures. An entry is -1 when no texture could be
     * made for it, and the whole array is null when the config lists no textures.
     */
    private int [] textureIds;
    /**
     * A location of -1 means the uniform is not set, and bindUniforms skips it.
     */
    private int texelWidthLocation = -1;
    private int texelHeightLocation = -1;
    private int strengthLocation = -1;
    private float strength = 1.0f;
    private float texelWidth = 1.0f;
    private float texelHeight = 1.0f;
    private GpuFilterItem config = null;
    private ResourcePack assetBundle;
    private HashMap<String, Integer> uniformLocations = new HashMap<String, Integer>();
    public ColorEffectLayer(FilterContext renderer,GlImageFilter filter, GpuFilterItem config, String assetsPath) {

        this.renderer = renderer;
        this.filterRef = new WeakReference<>(filter);
        if (assetsPath.startsWith("file://")) {
            this.path = assetsPath.substring(7);
        } else {
            this.path = assetsPath;
        }
        this.config = config;


        // The item's configured strength is used when an item is present; otherwise strength is
        // 1.0.
        this.strength = config != null ? config.strength : 1.0f;


        // The pack is built only when ResourceLoader reports a pair of file names under path. Both
        // names are resolved relative to path.
        Pair<String, String> encInfo = ResourceLoader.getPackFiles(path);

        if (encInfo != null) {
            this.assetBundle = new ResourcePack(path + "/" + encInfo.first, path + "/" + encInfo.second);
        }
        if (this.assetBundle != null) {
            try {
                assetBundle.load();
            } catch (IOException e) {
                // If the pack fails to load it is dropped, so loadTextures falls back to reading
                // loose files under path.
                assetBundle = null;
            }
        }
        loadTextures();
    }

    private void loadTextures() {
        if (config != null && config.textures != null && config.textures.size() > 0) {
            textureIds = new int[config.textures.size()];

            for (int i = 0; i < config.textures.size(); i++) {

                int textureId = -1;
                String samplerName = config.textures.get(i).fileName;
                // The extension check ignores case. Names ending in neither ".png" nor ".bin" keep
                // the id -1.
                if (samplerName.toLowerCase().endsWith(".png")) {
                    Bitmap bitmap = null;
                    if (assetBundle != null) {
                        bitmap = assetBundle.getBitmap(samplerName);
                    }
                    if (bitmap == null) {
                        // This file is read only when the pack is absent or has no bitmap under
                        // that name. The bitmap is recycled as soon as it has been uploaded.
                        bitmap = ImageUtils.loadBitmap(path + "/" + String.format(samplerName));
                    }
                    if (bitmap != null) {
                        textureId = OpenGLUtils.createTexture(bitmap);
                        bitmap.recycle();
                    }
                } else if (samplerName
                        .toLowerCase().endsWith(".bin")) {
                    // .bin files are read only while a resource pack is loaded; without a pack,
                    // the entry stays -1.
                    if (assetBundle != null) {
                        DataInputStream dataInputStream = null;
                        try {
                            dataInputStream = new DataInputStream(new BufferedInputStream(
                                    new FileInputStream(new File(path + "/" + String.format(samplerName)))));
                            try {
                                // each record: 16-bit little-endian width and height, then RGBA pixels
                                while (true) {
                                    byte w_l = dataInputStream.readByte();
                                    byte w_h = dataInputStream.readByte();
                                    byte h_l = dataInputStream.readByte();
                                    byte h_h = dataInputStream.readByte();

                                    // Each record's size is stored as two little-endian 16-bit
                                    // values. For example, the width bytes 0x00 and 0x02 give 2 *
                                    // 256 + 0 = 512. The pixel block that follows has width *
                                    // height * 4 bytes.
                                    int width = (w_h & 0xff) * 256 + (w_l & 0xff);
                                    int height = (h_h & 0xff) * 256 + (h_l & 0xff);
                                    byte[] data = new byte[width * height * 4];
                                    dataInputStream.read(data, 0, data.length);
                                    // The loop ends only when readByte reaches the end of the file
                                    // and throws EOFException. textureId then holds the id from
                                    // the last record that was read.
                                    textureId = OpenGLUtils.createTexture(data, width, height);
                                }

                            } catch (EOFException e) {
                                dataInputStream.close();
                            }

                        } catch (Exception e) {
                            e.getMessage();
                            e.printStackTrace();
                        }

                    }
                }
                textureIds[i] = textureId;
            }
        }
    }

    /**
     * Reads "strength" in every case. It reads the texel-offset uniforms only when the item sets
     * useTexelOffset, and otherwise leaves them at -1 so they are skipped. Each name in
     * uniformNames is stored in uniformLocations, which is how bindUniforms later finds each
     * texture's sampler.
     */
    public void initLocations(ShaderProgram program) {
        if (null != program && null != config) {
            this.strengthLocation = program.getUniformLocation("strength");

            if (this.config.useTexelOffset) {
                this.texelWidthLocation = program.getUniformLocation("texelWidthOffset");
                this.texelHeightLocation = program.getUniformLocation("texelHeightOffset");
            } else {
                this.texelWidthLocation = -1;
                this.texelHeightLocation = -1;
            }

            for (int i = 0; i < config.uniformNames.size(); i++) {
                String name = config.uniformNames.get(i);
                int location = program.getUniformLocation(name);
                uniformLocations.put(name, location);
            }

        }
    }

    public GpuFilterItem getConfig(){
        return config;
    }


    public HashMap<String, Integer> getUniformLocations() {
        return uniformLocations;
    }


    /**
     * Must run while the owning program is in use, because each glUniform call writes to the
     * current program.
     */
    public void bindUniforms() {

        if (strengthLocation != -1) {
            GLES20.glUniform1f(strengthLocation, strength);
        }

        if (texelWidthLocation != -1) {
            GLES20.glUniform1f(texelWidthLocation, texelWidth);
        }
        if (texelHeightLocation != -1) {
            GLES20.glUniform1f(texelHeightLocation, texelHeight);
        }


        if (textureIds != null && config != null) {
            for (int i = 0; i < config.textures.size(); i++) {
                ShaderItem.TextureItem textureItem = config.textures.get(i);
                Integer location = uniformLocations.get(textureItem.uniformName);
                if (location != null) {
                    // Entries of -1 are skipped. Texture index i goes to unit i for 0 and 1 and to
                    // unit i + 1 from then on; for example, index 2 uses unit 3 and index 3 uses
                    // unit 4.
                    if (textureIds[i] != -1) {
                        // 绑定纹理
                        // Unit 2 holds the filter's input, so the third texture and on move up one.
                        OpenGLUtils.bindTexture(location, textureIds[i], i < 2 ? i : i + 1);
                    }
                }
            }
        }
    }

    /**
     * Also calls release on the shared FilterContext passed in at construction. The texture array
     * is set to null, so a later bindUniforms skips binding textures.
     */
    public void release() {
        if(null != renderer){
            renderer.release();
        }

        if (textureIds != null && textureIds.length > 0) {
            GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
            textureIds = null;
        }
        GlImageFilter filter = filterRef.get();
        if(null != filter){
            filterRef.clear();
        }
    }

    /**
     * Texel size is the reciprocal of the size in pixels; for example, a width of 720 gives about
     * 0.00139. Because this is float division, a size of 0 gives Infinity rather than throwing.
     */
    public void setTextureSize(int width, int height) {
        texelWidth = 1.0f / width;
        texelHeight = 1.0f / height;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public int [] getTextureIds(){
        return textureIds;
    }
}
