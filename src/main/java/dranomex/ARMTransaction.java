package dranomex;

/** 
 * <code>ARMTransaction</code> refers to a class of transactions.
 * A transaction represents any logical request to our computer system. 
 * ARM characterizes a transaction class by naming each with a unique ARM name and a set of associate attributes and
 * classifies a single transaction instance by ARM transaction name, format length, format data and application context.
 * Each transaction instance is initiated, executed and completed by an application.
 * <p>
 * Each instance about to start should notify ARM by sending the data metric values. 
 * When an instance is completed, its status is sent to ARM.
 * Status codes used to indicate instance completion are ARMConstants.ARM_GOOD, ARMConstants.ARM_FAILED and ARMConstants.ARM_ABORT.
 * <P>
 * To prepare and track instances of a <code>ARMTransaction</code> class, you need to first create a <code>ARMTranDescription</code>. 
 * A transaction class description object <code>ARMTranDescription</code> will hold a class of transactions with the same characteristics in the application.
 * This description will hold a transaction name and a list of metrics. 
 * You then need to invoke the createTransaction() method of the ARMApplication object 
 * to get  a ARMTransaction object for that ARMTranDescription class. 
 * Then each instance of the class of transactions will be represented by an ARMTransactionInstance object.
 * See ARMTransactionInstance for details. 
 * <p>
 * <code>ARMTransaction</code> has a class description (<code>ARMTranDescription</code> or extension) and methods to create <code>ARMTransactionInstance</code>s.
 *
 * The following code example illustrates the process of creating a ARMTransactionInstance based on a ARMTranDescription:
 * <code> 
 * <pre>
 *       ARMApplication BankApp = new ARMApplication("BankApp");
 *       MetricDescription md1 = new MetricDescription(ARM_String8,"Transaction Type");
 *       MetricDescription md2 = new MetricDescription(ARM_Counter32,"Amount Involved");
 *       MetricDescription md3 = new MetricDescription(ARM_String32,"Username");
 *       ARMTranDescription tran_desc = new ARMTranDescription("CashTransaction");
 *       tran_desc.addMetric(1,md1);
 *       tran_desc.addMetric(2,md2);
 *       tran_desc.addMetric(6,md3);
 *       ARMTransaction tran  = BankApp.createTransaction(tran_desc);      
 *       ARMTransactionInstance tran_inst = tran.createTransactionInstance();
 *       tran_inst.startTran();
 *       try
 *         {
 *	     tran_inst.setMetricData(1,new ARMString8Metric("Cash Withdrawal"));
 *	     tran_inst.setMetricData(2,new ARMCounter32Metric(500));
 *	     tran_inst.stopTranInstance(ARMConstants.ARM_GOOD); 
 *         }
 *       catch (ARMException e)
 *         {
 *	    tran_inst.stopTranInstance(ARMConstants.ARM_FAILED);
 *	    System.out.println("Error returned : "+e.getMessage());
 *         }	
 * </pre></code></p>
 * <p>
 * A similar technique can be used for class description overridden descriptions.
 *
 * <pre>
 * ARMApplication application = new ARMApplication("BankApp");
 * particular_tran = new particular_tran(bd2,data_for_particular_tran);
 * ARMTransaction t;
 * t  = application.createTransaction(particular_tran); 
 * ARMTransactionInstance ti = t.createTransactionInstance();
 * ti.setMetricData(1,new ARMCounter32Metric(500));
 * ti.stopTranInstance(ARMConstants.ARM_GOOD); 
 * </pre>
*/

public class ARMTransaction
{

    /**
     * The id returned by armGetid or armGetidWithMetric, passed on without any check.
     */
    private int tran_Id;
    /**
     * The description is shared, not copied: every instance created here refers to this same
     * description.
     */
    private ARMTranDescription tranMetricDesc;
    

    /** 
     * Creates a <code>ARMTransaction</code> with class description and transaction ID.
     * @param tranMetricDesc Class description
     * @param tran_Id Transaction id
     */
    public ARMTransaction(ARMTranDescription tranMetricDesc,int tran_Id)
    {
        this.tran_Id = tran_Id;
        this.tranMetricDesc = tranMetricDesc;
    }

    /**
     *   Creates an instance of this class of transactions.
     */
    public ARMTransactionInstance createTransactionInstance()
    {
        // Each call makes a new instance with its own empty metric data and a handle of 0, so
        // instances of one class do not share metric values.
        return (new ARMTransactionInstance(tranMetricDesc,tran_Id));
    }
}
