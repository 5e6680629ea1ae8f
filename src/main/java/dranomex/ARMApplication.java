package dranomex;

/**
 * <code>ARMApplication</code> provides the main interface to ARM APIs for tracking transactions.This class is the "root" object for arm instrumentation,
 * and is the first object to be used by your application when you use the API.
 * <code>ARMTransaction</code> refers to a class of transactions.
 * See <code>ARMTransactionInstance</code> for more information.
 * Each repetition of a <code>ARMTransaction</code> that is being tracked corresponds to an <code>ARMTransactionInstance</code>.
 * See <code>ARMTransactionInstance</code> for details.
 * <p>
 * The following code example illustrates the process of preparing a class of transactions:<p>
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
 * </pre></code></p>
 * <p>The following code example illustrates the steps to be taken when recording an instance of
 * a class of transactions.</p>
 * <code><pre>
 *      ARMTransactionInstance tran_inst = tran.createTransactionInstance();
 *      tran_inst.startTran();
 *      try
 *      {
 *	 tran_inst.setMetricData(1,new ARMString8Metric("Cash Withdrawal"));
 *	 tran_inst.setMetricData(2,new ARMCounter32Metric(500));
 *	 tran_inst.stopTranInstance(ARMConstants.ARM_GOOD); 
 *      }
 *      catch (ARMException e)
 *      {
 *	 tran_inst.stopTranInstance(ARMConstants.ARM_FAILED);
 *	 System.out.println("Error returned : "+e.getMessage());
 *      }	
 * </pre></code></p>
 *<p>Upon finishing work for your application, the endARM() method must be called on the application.
 *<p>The following code example illustrates the process of shutting down an <code>ARMApplication</code>.
 *<p><code><pre>
 *BankApp.endARM();
 *</code></pre></p>
 *
 */

public class ARMApplication
{
    
    //ARM specific native functions
    private native int    armInit      (String appName, String userName);
    /**
     * armGetidWithMetric receives the whole description, so native code can read its metric slots;
     * armGetid receives only the transaction name.
     */
    private native int    armGetidWithMetric(int appId, ARMTranDescription tranDesc);
    private native int    armGetid     (int appId, String tranName);
    private native int    armEnd       (int appId);

    //Local variables
    private String        armAppName;
    /**
     * When no user id is given, "*" is used.
     */
    private String        armUserId;
    /**
     * appId is kept exactly as armInit returns it and is passed to every later native call for
     * this application.
     */
    private int           appId;
    /**
     * Every createTransaction overload overwrites retVal, so only the id from the most recent call
     * is kept.
     */
    private int	  	   retVal;
 
    static
    {
	try
	{
		// ARMTransactionInstance loads the same armjava library; loading it again in the same
		// class loader has no further effect.
		System.loadLibrary("armjava");
	}
	catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("Error returned : "+e.getMessage());
		}
    }

    /**	
     * create <code>ARMApplication</code> object
     * with  application name and the user id "*"
     * @param appN Application name
     */
    public ARMApplication(String appN)
    {
	armAppName = appN;
	armUserId  = "*";
	appId = armInit(armAppName,armUserId);
    }

   /**
    * create <code>ARMApplication</code> object
    * with  application name and user id
    * @param appN   Application  name
    * @param userId Specified user id
    */
   public ARMApplication(String appN,String userId)
   {
        armAppName = appN;
        armUserId  = userId;
        appId = armInit(armAppName,armUserId);
   }

   /**
    * Invoke <code>ARMTransaction</code> method of this application object. 
    * Return the created ARMT object.
    * @param tranDesc An object of the <code>ArmTranDescription</code> class 
    * @return   An object of the <code>ArmTransaction</code> class 
    */
   public ARMTransaction createTransaction(ARMTranDescription tranDesc)
   {
        // The id comes from native code and is passed unchecked to the ARMTransaction, which hands
        // it to each of its instances.
        retVal = armGetidWithMetric(appId,tranDesc);
        return (new ARMTransaction(tranDesc,retVal));
   }

   /**
    * Invoke <code>ARMTransaction</code> method of this application 
    * object with  transaction name and detail.
    * Return the created ARMT object.
    * @param tranName Transaction name
    * @param tranDetail Transaction detail
    * @return <code>ArmTransaction</code>reference.
    */
   public ARMTransaction createTransaction(String tranName,String tranDetail)
   {
       retVal = armGetid(appId,tranName);
       // This description is built after the id is obtained, and its metrics never reach native
       // code because armGetid only receives the name.
       ARMTranDescription tran_desc = new ARMTranDescription(tranName,tranDetail);        
       return(new ARMTransaction(tran_desc,retVal));
   }


   /**
    * Invoke "ARMTransaction" method of this application object with 
    * transaction name.
    * Return the created ARMT object.
    * @param tranName Transaction name
    * @return <code>ArmTransaction</code>reference.
    */
   public ARMTransaction createTransaction(String tranName)
   {
        retVal = armGetid(appId,tranName);
	ARMTranDescription tran_desc = new ARMTranDescription(tranName);	
        return(new ARMTransaction(tran_desc,retVal));
   }

   /**
    * Return the transaction id obtained by the last <code>createTransaction</code> call.
    * You can use this to debug your <code>createTransaction</code> calls.
    * @return returned value of <code>createTransaction</code>.
    */
   public int printArmGetid()
   {
       // Returns retVal as it is; before any createTransaction call it is 0.
       return retVal;
   }
    

   /**
    * Clean up this appication and disconnect from ARM
    * @return	status of this operation
    */
   public int endARM()
   {
      // appId is not cleared here, so the object still holds it after the call.
      return(armEnd(appId));
   }
} // End of class definition
