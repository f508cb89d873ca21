package com.fenmelor.pic.p11;

import static org.junit.Assert.assertTrue;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.clients.ClientSteps;
import com.fenmelor.pic.p10.ProgressSteps;

import org.junit.Test;

/** J31: a client's volume (total and per business unit) and its beer mix, from the client's profile. */
public class PdvVolumeTest extends ProgressSteps {

    @Test
    public void showsTheClientVolumeAndMix() {
        ClientSteps.toHome();
        ClientSteps.toProfile("1001");
        open(R.id.cardViewVolumen, R.id.profilePdvVolumenFragment);
        open(R.id.profile_pdv_vol_fragment_btn_vol_general, R.id.PDVNordeToFragment);
        assertTrue(!texts(screen(current()).getView()).isEmpty());
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> destination() == R.id.profilePdvVolumenFragment));
        open(R.id.profile_pdv_vol_fragment_btn_vol_cerveza, R.id.solsaBexNegocioCervezaFragment);
        assertTrue(!texts(screen(current()).getView()).isEmpty());
    }
}
