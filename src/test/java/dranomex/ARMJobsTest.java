/*
 * Each test drives the library through its public API and then checks what reached the ARM agent
 * by reading the agent's log file, whose path comes from the ARM_LOG environment variable. A test
 * registers an application under a name made unique by the RUN suffix, makes calls on its
 * transactions and instances, and compares the newest log record for that name with the expected
 * text. Return codes such as ARM_NOERR and ARM_INVID, and ARMException for bad arguments, are
 * checked alongside the records. Every test calls endARM on its application as its last step.
 */
package dranomex;

import static dranomex.ARMConstants.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/**
 * One test for each job of the library, through its public API and the ARM agent,
 * whose records in the ARM_LOG file show what reached it.
 */
public class ARMJobsTest
{
    /**
     * A per-run suffix in base 36, added to each application name so that records left in the same
     * log by earlier runs cannot match last().
     */
    private static final String RUN = Long.toString(System.nanoTime(), 36);

    /** The last record of the application, or "" when it has none. */
    private static String last(String app) throws Exception
    {
        // The whole file is read again on each call, so a test sees records written by calls made
        // just before it.
        List<String> lines = Files.readAllLines(Paths.get(System.getenv("ARM_LOG")));
        // Scanning from the end returns the newest record for the application.
        for (int i = lines.size() - 1; i >= 0; i--)
            if ((lines.get(i) + " ").contains(" app=" + app + " "))
                return lines.get(i);
        return "";
    }

    private static String hex(byte[] bytes)
    {
        StringBuilder s = new StringBuilder();
        // Formatting a negative byte with %02x gives its unsigned value in two digits, so (byte)
        // 0xff becomes "ff".
        for (byte b : bytes)
            s.append(String.format("%02x", b));
        return s.toString();
    }

    @Test
    public void registersAndEndsAnApplication() throws Exception
    {
        String name = "App" + RUN;
        ARMApplication app = new ARMApplication(name, "tester");
        app.createTransaction("Ping");
        assertTrue(app.printArmGetid() > 0);
        assertEquals(ARM_NOERR, app.endARM());
        // The end record carries only the application name, so it must equal this text exactly.
        assertEquals("arm_end app=" + name, last(name));
        app.createTransaction("Ping");
        // After endARM, a transaction created on the ended application is expected to have no
        // valid id.
        assertEquals(ARM_INVID, app.printArmGetid());

        // A name of 129 characters, which the test expects registration to refuse.
        char[] longName = new char[129];
        Arrays.fill(longName, 'x');
        ARMApplication tooLong = new ARMApplication(new String(longName));
        tooLong.createTransaction("Ping");
        assertEquals(ARM_INVID, tooLong.printArmGetid());
        // With no registration, ending the application returns ARM_INVID as well.
        assertEquals(ARM_INVID, tooLong.endARM());
    }

    @Test
    public void describesClassesOfTransactions() throws Exception
    {
        ARMApplication app = new ARMApplication("Desc" + RUN);
        ARMTranDescription desc = new ARMTranDescription("Transfer", "between accounts");
        desc.addMetric(1, new MetricDescription(ARM_Counter32, "Count"));
        desc.addMetric(6, ARM_String8, "Kind");
        desc.addStringMetric("User");
        app.createTransaction(desc);
        int described = app.printArmGetid();
        app.createTransaction("Lookup", "by name");
        // Ids are expected to be positive and to grow in the order that transactions are created.
        assertTrue(described > 0 && app.printArmGetid() > described);

        // Slots 0 and 7 must be rejected, while the slots used above (1 and 6) are accepted.
        assertThrows(ARMException.class, () -> desc.addMetric(0, ARM_Counter32, "Outside"));
        assertThrows(ARMException.class, () -> desc.addMetric(7, ARM_Counter32, "Outside"));
        app.endARM();
    }

    @Test
    public void measuresAnInstance() throws Exception
    {
        String name = "Measure" + RUN;
        ARMApplication app = new ARMApplication(name);
        ARMTransactionInstance inst = app.createTransaction("Withdraw").createTransactionInstance();
        assertTrue(inst.startTran() > 0);
        // Sleeping 20 ms means the logged response time must be at least 20,000,000 ns.
        Thread.sleep(20);
        assertEquals(ARM_NOERR, inst.stopTranInstance(ARM_ABORT));
        String stop = last(name);
        // ARM_ABORT is expected to appear in the record as status=1.
        assertTrue(stop, stop.startsWith("arm_stop app=" + name + " tran=Withdraw handle=") && stop.contains(" status=1 "));
        Matcher resp = Pattern.compile(" resp_ns=(\\d+)").matcher(stop);
        assertTrue(resp.find());
        assertTrue(stop, Long.parseLong(resp.group(1)) >= 20000000L);
        // A second stop on the same instance is expected to fail.
        assertEquals(ARM_INVID, inst.stopTranInstance(ARM_GOOD));
        app.endARM();
    }

    @Test
    public void carriesMetricValues() throws Exception
    {
        String name = "Metrics" + RUN;
        ARMApplication app = new ARMApplication(name);
        ARMTranDescription desc = new ARMTranDescription("Deposit");
        desc.addMetric(1, ARM_Counter32, "c32");
        desc.addMetric(2, ARM_Gauge32, "g32");
        desc.addMetric(3, ARM_NumericID32, "id32");
        desc.addMetric(4, ARM_CntrDivr32, "ratio");
        desc.addMetric(5, ARM_Counter64, "c64");
        desc.addMetric(6, ARM_GaugeDivr32, "gdiv");
        desc.addStringMetric("user");
        ARMTransactionInstance inst = app.createTransaction(desc).createTransactionInstance();
        inst.setMetricData(1, new ARMCounter32Metric(500));
        inst.setMetricData(2, new ARMGauge32Metric(-3));
        inst.setMetricData(3, new ARMNumericID32Metric(42));
        inst.setMetricData(4, new ARMCntrDivr32Metric(7, 2));
        inst.setMetricData(5, new ARMCounter64Metric(5000000000L));
        inst.setMetricData(6, new ARMGaugeDivr32Metric(9, 4));
        inst.setStringMetricData("jsmith");
        inst.startTran();
        // Metrics appear in slot order, with divisor metrics written as value/divisor and the
        // string metric last.
        assertTrue(last(name), last(name).endsWith(" c32=500 g32=-3 id32=42 ratio=7/2 c64=5000000000 gdiv=9/4 user=jsmith"));

        // The new value must reach the agent through updateTranInstance, not only through the
        // object passed in.
        inst.setMetricData(1, new ARMCounter32Metric(501));
        assertEquals(ARM_NOERR, inst.updateTranInstance());
        assertTrue(last(name), last(name).startsWith("arm_update") && last(name).contains(" c32=501 "));
        inst.setMetricData(1, new ARMCounter32Metric(502));
        assertEquals(ARM_NOERR, inst.stopTranInstanceWithMetricUpdate(ARM_GOOD));
        assertTrue(last(name), last(name).startsWith("arm_stop") && last(name).contains(" c32=502 "));

        // Slot 1 was declared ARM_Counter32, so a 64-bit counter must not be accepted there.
        assertThrows(ARMException.class, () -> inst.setMetricData(1, new ARMCounter64Metric(1)));
        ARMTransactionInstance noString = app.createTransaction("NoString").createTransactionInstance();
        // "NoString" has no metrics declared, so both slot 6 and the string metric must be
        // rejected.
        assertThrows(ARMException.class, () -> noString.setMetricData(6, new ARMGauge64Metric(1)));
        assertThrows(ARMException.class, () -> noString.setStringMetricData("x"));
        app.endARM();
    }

    @Test
    public void correlatesParentAndChildren() throws Exception
    {
        String name = "Corr" + RUN;
        ARMApplication app = new ARMApplication(name);
        ARMTransaction tran = app.createTransaction("Order");
        ARMTransactionInstance parent = tran.createTransactionInstance();
        assertEquals(ARM_NOERR, parent.startTranWithCorrelator());
        byte[] parentCorr = parent.getCorrelator().getCorrelationData();
        assertTrue(parentCorr != null && parentCorr.length > 0);

        ARMTransactionInstance child = tran.createTransactionInstance();
        // Passing the parent's correlator should record the parent's bytes, in hex, as parent=.
        assertEquals(ARM_NOERR, child.startTran(parent.getCorrelator()));
        assertTrue(last(name), last(name).contains(" parent=" + hex(parentCorr)));

        ARMTransactionInstance relay = tran.createTransactionInstance();
        // This call both links to the parent and gets a correlator of its own, which must differ
        // from the parent's.
        assertEquals(ARM_NOERR, relay.startTranWithCorrelator(parent.getCorrelator()));
        byte[] relayCorr = relay.getCorrelator().getCorrelationData();
        assertTrue(relayCorr != null && relayCorr.length > 0 && !Arrays.equals(parentCorr, relayCorr));
        assertTrue(last(name), last(name).contains(" parent=" + hex(parentCorr) + " corr=" + hex(relayCorr)));

        ARMTransactionInstance orphan = tran.createTransactionInstance();
        // An empty correlator is expected to produce no parent field at all.
        assertEquals(ARM_NOERR, orphan.startTran(new ARMTranCorrelator()));
        assertFalse(last(name), last(name).contains("parent="));
        app.endARM();
    }

    @Test
    public void sendsUserData() throws Exception
    {
        String name = "User" + RUN;
        ARMApplication app = new ARMApplication(name);
        ARMTransactionInstance inst = app.createTransaction("Upload").createTransactionInstance();
        inst.startTran();
        // The bytes 1, 'A' (0x41) and 0xff are logged as userdata=0141ff.
        assertEquals(ARM_NOERR, inst.updateTranInstance(new byte[] { 1, 'A', (byte) 0xff }));
        assertTrue(last(name), last(name).startsWith("arm_update") && last(name).endsWith(" userdata=0141ff"));
        inst.stopTranInstance(ARM_GOOD);
        // Once the instance is stopped, updates with user data must be refused.
        assertEquals(ARM_INVID, inst.updateTranInstance(new byte[] { 1 }));
        app.endARM();
    }

    @Test
    public void reportsCompletedTransactions() throws Exception
    {
        String name = "Done" + RUN;
        ARMApplication app = new ARMApplication(name);
        ARMTranDescription desc = new ARMTranDescription("Batch");
        desc.addMetric(1, ARM_Gauge64, "rows");
        ARMTransactionInstance inst = app.createTransaction(desc).createTransactionInstance();
        // The completed transaction's record has no handle, and ARM_FAILED is logged as status=2
        // with the response time given.
        assertEquals(ARM_NOERR, inst.completeTran(ARM_FAILED, 1234567L));
        assertEquals("arm_complete app=" + name + " tran=Batch status=2 resp_ns=1234567", last(name));
        inst.setMetricData(1, new ARMGauge64Metric(77));
        // The metric set before this call is expected to be sent with the completed transaction,
        // as rows=77.
        assertEquals(ARM_NOERR, inst.completeTranWithUserData(ARM_GOOD, 5L));
        assertTrue(last(name), last(name).endsWith(" status=0 resp_ns=5 rows=77"));
        app.endARM();
    }
}
