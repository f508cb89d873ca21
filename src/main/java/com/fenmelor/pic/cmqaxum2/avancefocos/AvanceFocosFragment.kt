package com.fenmelor.pic.cmqaxum2.avancefocos

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseLoadingFragment
import app.binding.FragmentAvanceFocosBinding
import app.focos.FocoViewModel
import app.focos.ui.FocoListFragment
import app.session.SessionActivity
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

/**
 * Hosts two FocoListFragment pages, day and accumulated, and opens the one that matches timeType
 * from the navigation arguments.
 */
class AvanceFocosFragment : BaseLoadingFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: FocoViewModel
    lateinit var binding: FragmentAvanceFocosBinding
    var activity: SessionActivity? = null
    
    // Propiedad para almacenar el timeType recibido
    var timeType: TimeTypeEnum = TimeTypeEnum.DAILY
    
    companion object {
        
        val TAG = AvanceFocosFragment::class.java.simpleName
    }
    
    /**
     * Adaptador para el ViewPager2 que maneja los fragments de las pestañas
     */
    inner class TabPagerAdapter(
        fragManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragManager, lifecycle) {
        
        /**
         * Crea el fragment correspondiente a cada posición
         * @param position Posición de la pestaña (0: Día, 1: Acumulado)
         * @return Fragment correspondiente a la posición
         */
        override fun createFragment(position: Int): Fragment {
            // Retorna el fragment correspondiente a cada posición
            val fragment = FocoListFragment()
            val args = Bundle()
            // Tab positions map to type 1 and 2: position 0 (day) sends 1, position 1
            // (accumulated) sends 2.
            args.putInt("type", position + 1)
            fragment.arguments = args
            return fragment
        }
        
        /**
         * Retorna el número total de pestañas
         * @return Número de pestañas disponibles
         */
        override fun getItemCount(): Int {
            // Must stay in step with the two branches in configureTab and the 0/1 choice in
            // selectCurrentTab.
            return 2 // Dos pestañas: Día y Acumulado
        }
    }
    
    /**
     * Inicializa el fragment y configura los componentes necesarios
     * @param inflater LayoutInflater para inflar el layout del fragment
     * @param container Contenedor padre del fragment
     * @param savedInstanceState Estado guardado del fragment
     * @return Vista raíz del fragment inflada
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inicialización del ViewModel compartido con la actividad
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(FocoViewModel::class.java)
        // Runs on every view creation, including a return from the back stack, so the data is
        // fetched again each time.
        viewModel.fetchAvance()

        // The cast throws if the host is another activity type; the value is null only when the
        // fragment is detached.
        activity = getActivity() as SessionActivity?
        
        // Obtener el timeType de los argumentos
        arguments?.let {
            // Without arguments, timeType stays DAILY and the day tab opens.
            val args = AvanceFocosFragmentArgs.fromBundle(it)
            timeType = args.timeType ?: TimeTypeEnum.DAILY
        }

        // Infla el layout del fragment usando View Binding
        binding = FragmentAvanceFocosBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onDestroyView() {
        // Called before super so that viewLifecycleOwner is still available.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }
    
    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Avance_Focos")
        super.onResume()
    }

    /**
     * Configura las vistas y componentes después de que la vista ha sido creada
     * @param view Vista raíz del fragment
     * @param savedInstanceState Estado guardado del fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Configuración del adaptador para el ViewPager2
        // Este adaptador gestiona los fragments que se muestran en cada pestaña
        val tabAdapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = tabAdapter

        // Configura el mediador entre el TabLayout y el ViewPager2
        // Este mediador mantiene sincronizadas las pestañas con los fragments
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // Configurar el fragment siguiente para precarga
        binding.viewPager.offscreenPageLimit = 1

        // Programar la selección de la pestaña actual con un pequeño retraso
        Handler().postDelayed({
            scheduleTabSelection()
        }, 100)
    }

    /**
     * Configura una pestaña específica con su vista personalizada y título
     * @param tab Objeto TabLayout.Tab que representa la pestaña
     * @param position Posición de la pestaña en el adaptador
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Both tabs inflate the same layout and differ only in text. Any position other than 0
        // gets the accumulated title.
        if (position == 0) {
            // Primera pestaña: Día
            // Usa un layout personalizado para la pestaña
            tab.customView = LayoutInflater.from(context)
                .inflate(R.layout.avance_custom_tab, binding.tabLayout, false)
            tab.text = getString(R.string.avance_tab_day)
        } else {
            tab.customView = LayoutInflater.from(context)
                .inflate(R.layout.avance_custom_tab, binding.tabLayout, false)
            tab.text = getString(R.string.avance_tab_accumulated)
        }
    }

    /**
     * Función inline para programar la selección de pestaña
     * Ejecuta la selección en el hilo principal de la actividad
     */
    @Suppress("DEPRECATION")
    private inline fun scheduleTabSelection() {
        // If activity is null, nothing is selected and the pager stays on page 0, the day tab.
        activity?.runOnUiThread {
            selectCurrentTab()
        }
    }

    /**
     * Función inline para seleccionar la pestaña actual basada en el timeType
     */
    private inline fun selectCurrentTab() {
        // Primera pestaña para DAILY, segunda para cualquier otro tipo
        val targetTab = if (timeType == TimeTypeEnum.DAILY) 0 else 1
        
        // Selecciona la pestaña correspondiente
        binding.viewPager.setCurrentItem(targetTab, true)

        binding.viewPager.adapter?.notifyItemChanged(1)
    }
}
