package com.pelvilor.test;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserGuestBean;
import com.pelvilor.common.bean.UserGuestReq;
import com.pelvilor.common.http.CommonHttpUtil;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Signs in as a guest through the app's own request to the stand-in server and keeps the login
 * as the login screen does.
 */
public final class Guests {

    private Guests() {
    }

    /**
     * The guest of device, signed in (a second call with the same device starts a new session of
     * the same guest, which ends the one before).
     */
    public static UserGuestBean signIn(String device) {
        UserGuestReq req = new UserGuestReq();
        req.setSource("android");
        req.setAvatar("/static/avatar/A_01.jpg");
        req.setLang("th");
        req.setPhoneImei(device);
        AtomicReference<Object> result = new AtomicReference<>();
        CommonHttpUtil.getUserGuest(req).subscribe(result::set, result::set);
        Wait.until(() -> result.get() != null);
        if (!(result.get() instanceof UserGuestBean)) {
            throw new AssertionError(result.get());
        }
        UserGuestBean guest = (UserGuestBean) result.get();
        CommonAppConfig.getInstance().setLoginInfo(guest.getId(), guest.getToken(), true);
        return guest;
    }
}
