/*
 * Checks the transfer history returned by MainHttpUtil.getTransferRecords. An agent sends gold to
 * two users, and the test reads back four lists: everything sent in a two-hour window around now,
 * the same list filtered by one receiver's uid, a later window that should be empty, and the first
 * receiver's incoming list. The records helper sends each query, waits for the reply, and parses
 * info[0] as a JSON array of strings, each holding one TransferRecordBean.
 */
package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.pelvilor.main.bean.TransferRecordBean;
import com.pelvilor.main.http.MainHttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The transfers sent and received in a span of days, as AgencyPaymentRecordPage reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyPaymentRecordTest {

    @Test
    public void sentAndReceivedTransfersOfTheSpanAndOfOneUser() {
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> first = AgencyUsers.create("First", 2);
        Map<String, Object> second = AgencyUsers.create("Second", 1);
        AgencyUsers.put(agent, "gold", 1000L);
        AgencyUsers.put(agent, "pay_pass", "998877");
        AgencyUsers.signIn(agent);
        assertEquals(0, AgencyUsers.transfer(first, 200, "998877"));
        assertEquals(0, AgencyUsers.transfer(second, 100, "998877"));
        // The window bounds are in seconds, so now-3600 to now+3600 is an hour either side and
        // holds both transfers just made.
        long now = System.currentTimeMillis() / 1000;

        List<TransferRecordBean> sent = records(true, null, now - 3600, now + 3600);
        assertEquals(2, sent.size());
        // The later transfer comes first: Second was paid after First, yet it sits at index 0.
        assertEquals(AgencyUsers.uid(second), sent.get(0).getToUid());
        assertEquals("Second", sent.get(0).getUserNiceName());
        assertEquals("100", sent.get(0).getMoney());
        assertEquals(1, records(true, AgencyUsers.uid(first), now - 3600, now + 3600).size());
        // A window starting an hour after now holds neither transfer.
        assertEquals(0, records(true, null, now + 3600, now + 7200).size());

        // When signed in as the receiver, out=false asks for incoming transfers, and each record's
        // uid and nickname are then the sender's.
        AgencyUsers.signIn(first);
        List<TransferRecordBean> received = records(false, null, now - 3600, now + 3600);
        assertEquals(1, received.size());
        assertEquals(AgencyUsers.uid(agent), received.get(0).getUid());
        assertEquals("Agent", received.get(0).getUserNiceName());
    }

    private static List<TransferRecordBean> records(boolean out, String keyword, long start, long end) {
        AgencyUsers.Answer answer = AgencyUsers.ask(callback ->
                MainHttpUtil.getTransferRecords(out, keyword, start, end, 1, callback));
        List<TransferRecordBean> list = new ArrayList<>();
        // Each element of the outer array is itself a JSON string, so it is parsed a second time
        // into a bean.
        for (String record : JSON.parseObject(answer.info[0], String[].class)) {
            list.add(JSON.parseObject(record, TransferRecordBean.class));
        }
        return list;
    }
}
