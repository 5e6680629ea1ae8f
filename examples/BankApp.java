/*
 * Measures one BankApp transaction through ARM and prints the result of each call. Three metric
 * descriptions are attached to a transaction description, which creates a transaction and then one
 * instance of it. The instance is started, its metric values are set, and it is stopped with a
 * good status. If any ARMException occurs in that block, the instance is stopped with a failed
 * status instead, and ARM is ended on either path.
 */
import dranomex.*;
import static dranomex.ARMConstants.*;

/**
 * The example of <code>ARMApplication</code>'s class comment, made runnable:
 * one CashTransaction of BankApp, measured by ARM with its three metrics.
 */
public class BankApp
{
    public static void main(String[] args) throws ARMException
    {
        ARMApplication BankApp = new ARMApplication("BankApp");
        MetricDescription md1 = new MetricDescription(ARM_String8,"Transaction Type");
        MetricDescription md2 = new MetricDescription(ARM_Counter32,"Amount Involved");
        MetricDescription md3 = new MetricDescription(ARM_String32,"Username");
        ARMTranDescription tran_desc = new ARMTranDescription("CashTransaction");
        // The slot numbers 1, 2 and 6 are the ones setMetricData uses below, so each value pairs
        // with its description.
        tran_desc.addMetric(1,md1);
        tran_desc.addMetric(2,md2);
        tran_desc.addMetric(6,md3);
        ARMTransaction tran  = BankApp.createTransaction(tran_desc);
        System.out.println("createTransaction: " + BankApp.printArmGetid());

        ARMTransactionInstance tran_inst = tran.createTransactionInstance();
        System.out.println("startTran: " + tran_inst.startTran());
        try
        {
            tran_inst.setMetricData(1,new ARMString8Metric("Cash Withdrawal"));
            tran_inst.setMetricData(2,new ARMCounter32Metric(500));
            tran_inst.setMetricData(6,new ARMString32Metric("jsmith"));
            System.out.println("stopTranInstanceWithMetricUpdate: " + tran_inst.stopTranInstanceWithMetricUpdate(ARMConstants.ARM_GOOD));
        }
        catch (ARMException e)
        {
            // This is reached when setting metric data or the good stop throws.
            System.out.println("stopTranInstance: " + tran_inst.stopTranInstance(ARMConstants.ARM_FAILED));
            System.out.println("Error returned : "+e.getMessage());
        }
        System.out.println("endARM: " + BankApp.endARM());
    }
}
