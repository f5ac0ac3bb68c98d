/*
 * Builds one tile provider per map tile source and keeps it in a static weak map keyed by source,
 * so later requests for the same source get the same object. A new provider is built with a scale
 * pattern taken from the map context's tile config: 2 when the scale is above 1, otherwise 1.
 */
package com.tencent.mapsdk.rastercore.tile.cache;

import com.tencent.mapsdk.raster.model.TileProvider;
import com.tencent.mapsdk.rastercore.map.MapContext;
import com.tencent.mapsdk.rastercore.tile.MapTile.MapSource;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * TileProvider工厂
 *
 */
public final class TileProviderFactory {

    /**
     * TileProvider缓存池
     */
    private static Map<MapSource, TileProvider> providerCache = new WeakHashMap<MapSource, TileProvider>();

    /**
     * 获取地图瓦片类型相应的TileProvider
     *
     * @param cacheContext 地图上下文
     * @param source       地图瓦片类型
     * @return 地图瓦片类型相应的TileProvider
     */
    public static TileProvider getProvider(MapContext cacheContext, MapSource source) {
        // 缩放值大于1时为2，否则为1
        int pattern = cacheContext.getTileConfig().getScale() > 1 ? 2 : 1;

        // 获取缓存
        TileProvider provider = providerCache.get(source);

        // A cached provider is returned as it is, so the pattern computed above only affects the
        // provider built the first time a source is requested.
        if (provider != null) {
            return provider;
        }

        // 下面根据类型创建TileProvider
        switch (source) {
            // 腾讯地图瓦片
            case TENCENT:
                provider = new TencentTileProvider(pattern);
                break;

            // 卫星图
            case SATELLITE:
                provider = new SatelliteTileProvider(pattern);
                break;

            // 实时路况瓦片
            case TRAFFIC:
                provider = new TrafficTileProvider(pattern);
                break;

            // 必应地图瓦片
            case BING:
                provider = new BingTileProvider(pattern);
                break;

            // 其它
            default:
                // A source with no case here gets null and nothing is cached, so every later
                // request for it also returns null.
                return null;
        }

        // 放入缓存
        providerCache.put(source, provider);

        return provider;
    }
}
