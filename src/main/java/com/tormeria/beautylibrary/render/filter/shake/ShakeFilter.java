/*
 * Draws its input texture through a shake shader into its own framebuffer. The constructor
 * compiles the program, looks up its uniforms, sends the initial jitter selection and time, and
 * then starts a single-thread scheduler. At the given frame rate, a weakly held task on that
 * thread writes the current time in seconds into the Time uniform. setJitterIndex picks which of
 * ten jitter slots is active, and onDraw binds the input on texture unit 2, sets the output-size
 * uniforms and draws a four-vertex strip.
 */
package com.tormeria.beautylibrary.render.filter.shake;

import android.opengl.GLES20;

import com.tormeria.ShaderProgram;
import com.tormeria.FrameBuffer;
import com.tormeria.beautylibrary.manager.BeautyManager;
import com.tormeria.beautylibrary.render.gpuImage.FilterContext;
import com.tormeria.beautylibrary.render.gpuImage.GlImageFilter;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Shake filter
 *
 * @see GlImageFilter
 */
public class ShakeFilter extends GlImageFilter {

    public static final int JITTER_SIZE = 10;

    /**
     * Static, so all instances share one location; each constructor overwrites it, and the nested
     * task reads it from here.
     */
    private static int timeLocation;

    private int programHandle;
    private int textureHandle2;

    private int fps;

    private int widthLocation;
    private int heightLocation;

    private float time = 0.0f;

    private int jitterLocation;

    /**
     * A one-hot selection sent as an int array uniform, with slot 0 active at the start.
     */
    private int[] jitterFlags = new int[JITTER_SIZE];

    private ShakeTask shakeTask;

    private ScheduledExecutorService scheduler;

    private int[] tempTextureId = new int[1];


    /**
     * <p>
     * Instantiates a new Shake image filter.
     * </p>
     */
    public ShakeFilter(FilterContext context, int fps) {
        super(context);
        // A zero rate falls back to 20 fps, which gives a 1000 / 20 = 50 ms timer period; integer
        // division makes 30 fps tick every 33 ms. A rate above 1000 or below 1 gives a period of 0
        // or less, which scheduleAtFixedRate rejects with an exception.
        if (fps == 0) this.fps = 20;
        else this.fps = fps;
        jitterFlags[0] = 1;
        jitterFlags[1] = 0;
        jitterFlags[2] = 0;
        jitterFlags[3] = 0;
        jitterFlags[4] = 0;
        jitterFlags[5] = 0;
        jitterFlags[6] = 0;
        jitterFlags[7] = 0;
        jitterFlags[8] = 0;
        jitterFlags[9] = 0;

        String vertexShader = BeautyManager.getInstance().getShakeVertexShader();
        String fragmentShader = BeautyManager.getInstance().getShakeFragmentShader();
        program = new ShaderProgram(vertexShader,fragmentShader);
        program.create();
        positionHandle = program.getAttribLocation("position");
        texCoordHandle = program.getAttribLocation("inputTextureCoordinate");
        textureHandle = program.getUniformLocation("inputImageTexture");
        jitterLocation = program.getUniformLocation("jitter");
        setIntArrayUniform(jitterLocation, jitterFlags);
        timeLocation = program.getUniformLocation("Time");
        setFloatUniform(timeLocation, time);
        widthLocation = program.getUniformLocation("textureWidth");
        heightLocation = program.getUniformLocation("textureHeight");
        program.use();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        shakeTask = new ShakeTask(this);
        //创建定时器
        scheduler.scheduleAtFixedRate(shakeTask, 0, 1000 / this.fps, TimeUnit.MILLISECONDS);
    }

    @Override
    public void destroy() {
        super.destroy();
        // shutdownNow also interrupts a tick that is running, and nulling the field keeps a second
        // destroy from touching the scheduler.
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler.shutdownNow();
            scheduler = null;
        }
        if (tempTextureId[0] != 0) {
            GLES20.glDeleteTextures(1, tempTextureId, 0);
            tempTextureId[0] = 0;
        }
    }

    public int[] getJitterFlags() {
        return jitterFlags;
    }

    /**
     * 设置抖动ID
     */
    public void setJitterIndex(int index) {
        // An index outside 0 to 9 clears every flag and leaves no slot active.
        final int length = jitterFlags.length;
        for (int i = 0; i < length; i++) {
            if (i == index) {
                jitterFlags[i] = 1;
            } else {
                jitterFlags[i] = 0;
            }
        }
        setIntArrayUniform(jitterLocation, jitterFlags);
    }

    private static final class ShakeTask implements Runnable {

        /**
         * Weak, so the scheduled task does not keep the filter reachable; once the filter is
         * collected, each tick returns without doing anything.
         */
        private WeakReference filterRef;

        public ShakeTask(ShakeFilter filter) {
            filterRef = new WeakReference(filter);
        }

        @Override
        public void run() {
            if (filterRef == null || filterRef.get() == null) return;
            ShakeFilter filter = (ShakeFilter) filterRef.get();
            // Dividing by 1,000,000 gives whole milliseconds and dividing by 1000 gives seconds:
            // 12,345,678,901,234 ns becomes 12,345,678 ms and then 12345.678 s. nanoTime has an
            // arbitrary origin, so only the differences between ticks carry meaning.
            long currentTime = System.nanoTime();
            currentTime = currentTime / 1000000;
            final float time = (float) currentTime / 1000.0f;
            filter.setTime(time);
            filter.setFloatUniform(timeLocation, time);
        }
    }

    public void setTime(float time) {
        this.time = time;
    }

    /**
     * 渲染
     *
     * @param vertexBuffer   顶点坐标缓冲
     * @param texCoordBuffer 纹理坐标缓冲
     */
    @Override
    protected void onDraw(Buffer vertexBuffer, final Buffer texCoordBuffer) {
        //使程序生效
        program.use();
        float w = outputWidth;
        float h = outputHeight;
        //创建帧缓冲区
        if (outputFramebuffer != null) {
            // The framebuffer is rebuilt whenever the output size differs from the size it was
            // made with.
            if (w != outputFramebuffer.width || h != outputFramebuffer.height) {
                outputFramebuffer.release();
                outputFramebuffer = null;
            }
        }

        if (outputFramebuffer == null) {
            outputFramebuffer = new FrameBuffer(outputWidth, outputHeight);
        }

        outputFramebuffer.bind();

        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        //激活纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        //绑定纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputFramebuffer.textures[0]);
        //将纹理与输入纹理均匀采样关联
        GLES20.glUniform1i(textureHandle, 2);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        runPendingOperations();

        //激活顶点
        GLES20.glEnableVertexAttribArray(positionHandle);
        //激活纹理
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        // The size is sent on every draw, so a change in output size reaches the shader without
        // rebuilding the program.
        GLES20.glUniform1i(widthLocation, outputWidth);
        GLES20.glUniform1i(heightLocation, outputHeight);

        // Each vertex has two floats, and a strip of 4 vertices covers the quad.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        //赋值纹理
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        //绘制
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //禁用顶点
        GLES20.glDisableVertexAttribArray(positionHandle);
        //禁用纹理
        GLES20.glDisableVertexAttribArray(texCoordHandle);

        // Unbinds the program so that later GL calls made elsewhere do not run with it.
        GLES20.glUseProgram(0);

    }
}
