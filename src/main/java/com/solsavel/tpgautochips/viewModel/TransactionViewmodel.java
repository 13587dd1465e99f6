/*
 * Passes the sender number, player id and transaction id to the repository's chip-purchase
 * request, returns its LiveData, and judges the returned TransactionModel's status.
 */
package com.solsavel.tpgautochips.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.solsavel.tpgautochips.model.TransactionModel;
import com.solsavel.tpgautochips.model.TransactionRepository;

public class TransactionViewmodel extends AndroidViewModel {
    TransactionRepository transactionRepository = new TransactionRepository();

    public TransactionViewmodel(Application application) {
        super(application);
    }

    public LiveData<TransactionModel> transactionModelLiveData(String senderNumber, String playerId, String trxId) {
        // The three strings are handed straight through unchecked, so empty or malformed input
        // reaches the repository as given.
        return transactionRepository.getBuyChips(senderNumber, playerId, trxId);
    }

    public boolean isSuccessTransaction(TransactionModel transactionModel) {
        // Case-sensitive exact match on "success"; any other status counts as a failed
        // transaction.
        return transactionModel.getStatus().equals("success");
    }
}
