package com.solsavel.tpgautochips.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.solsavel.tpgautochips.Host;
import com.solsavel.tpgautochips.model.AllDataModel;
import com.solsavel.tpgautochips.model.TransactionModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The view models as the activities call them, through the repositories and Retrofit, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendPathTest {
    private Backend backend;
    private final TransactionViewmodel transactions = new TransactionViewmodel(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        backend = Host.startBackend("stubs/backend/backend.json");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private TransactionModel verify(String sender, String player, String trxId) throws InterruptedException {
        LiveData<TransactionModel> answer = transactions.transactionModelLiveData(sender, player, trxId);
        Host.waitFor(() -> answer.getValue() != null);
        return answer.getValue();
    }

    @Test
    public void priceLoadGivesTheFilesValues() throws Exception {
        DashboardViewModel dashboard = new DashboardViewModel(RuntimeEnvironment.getApplication());
        LiveData<AllDataModel> answer = dashboard.dataModelLiveData();
        Host.waitFor(() -> answer.getValue() != null);
        AllDataModel.Data data = answer.getValue().getData();
        assertTrue(dashboard.isSuccessTransaction(answer.getValue()));
        assertEquals(75.0, Double.valueOf(data.getChipsPrice()), 0);
        assertEquals("01700000001", data.getContactNo());
        assertEquals("01700000002", data.getBkash());
        assertEquals("01700000003", data.getBkashPayment());
        assertEquals("01700000004", data.getNogod());
        assertEquals("01700000005", data.getNogodPayment());
        assertEquals("017000000061", data.getRocket());
    }

    @Test
    public void receivedTransactionVerifiesOnceThenFailsAsUsed() throws Exception {
        assertTrue(transactions.isSuccessTransaction(verify("01811111111", "5123456789", "8N7A6B5C4D")));
        TransactionModel again = verify("01811111111", "5123456789", "8N7A6B5C4D");
        assertFalse(transactions.isSuccessTransaction(again));
        assertEquals("Transaction id 8N7A6B5C4D is already used", again.getFailReason());
    }

    @Test
    public void unknownIdOrOtherSenderFailsWithItsReason() throws Exception {
        TransactionModel unknown = verify("01811111111", "5123456789", "NOSUCHID");
        assertFalse(transactions.isSuccessTransaction(unknown));
        assertEquals("No payment with transaction id NOSUCHID was received", unknown.getFailReason());
        TransactionModel otherSender = verify("01899999999", "5123456789", "7K6L5M4N3P");
        assertEquals("Transaction id 7K6L5M4N3P was not sent from 01899999999", otherSender.getFailReason());
        // a failed try does not use the id up
        assertTrue(transactions.isSuccessTransaction(verify("01922222222", "5123456789", "7K6L5M4N3P")));
    }
}
