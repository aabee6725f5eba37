/*
 * Builds a fixed catalogue of drinks as Beverage objects, each pairing a display name with a
 * colour resource and one or two Capsule entries, where a Capsule is made from a drawable resource
 * and an integer. Each construction of Beverages fills its own list in the initialiser, so
 * instances never share list state. The companion's lookup makes a new instance on every call,
 * scans that list for an exact name match and returns the matching entry's colour. When no name
 * matches, it returns the accent colour resource instead. The companion also holds one mutable map
 * from strings to integers, shared by the whole process.
 */
package com.evmetec.lib.util

import com.evmetec.lib.R
import com.evmetec.lib.model.Beverage
import com.evmetec.lib.model.Capsule

/**
 * Takes no constructor parameters and holds no state besides the list, so every new instance is an
 * identical, independent copy of the catalogue. Building one allocates every Beverage and Capsule
 * in the list. getBeverageColor pays that cost on each call, because it builds a fresh instance
 * rather than reusing one.
 */
class Beverages {

    /**
     * This non-null property has no initialiser, so the assignment in the init block is what gives
     * it a value before anyone can read it. Because it is a public var holding a mutable
     * ArrayList, callers may replace the list or add and remove entries. Such changes stay with
     * that one instance. getBeverageColor builds its own instance, so it always sees the catalogue
     * exactly as written below.
     */
    var beverages: ArrayList<Beverage>

    /**
     * Runs on every construction, so each instance gets a freshly built list with its own Beverage
     * and Capsule objects. Every entry passes capsule1. capsule2 is set only for the two-capsule
     * drinks, such as "Cappuccino" (white then black) or "Cappuccino Ice" (white then silver).
     * "Iced Coffee Blend" and "Kitkat" pass capsule2 as null explicitly, while all other
     * single-capsule entries leave it to the Beverage constructor's default.
     */
    init {
        // arrayListOf keeps the literal order and nothing here sorts it, so anything built from
        // this list sees exactly this order. The letter comments group entries only loosely:
        // "Buondi Intenso" and the "Sical" entries sit among the E names, "Miami Morning Blend"
        // among the G names, and "Preludio" comes before "Oat Macchiato". A caller that needs
        // alphabetical order must sort the list itself. Colour resources are not unique:
        // "Espresso" and "Doppio Espresso" share R.color.espresso, and three "Café au Lait"
        // entries share one colour. A colour therefore cannot be mapped back to a single beverage.
        beverages = arrayListOf(
            // Start with A
            Beverage(
                "Almond Macchiato", R.color.almond_macchiato,
                capsule1 = Capsule(R.drawable.brown, 180)
            ),
            Beverage(
                "Americano Intenso", R.color.americano_intenso,
                capsule1 = Capsule(R.drawable.black, 230)
            ),
            Beverage(
                "Americano Bold Morning", R.color.americano_bold_morning,
                capsule1 = Capsule(R.drawable.black, 300)
            ),
            Beverage(
                "Americano Smooth Morning", R.color.americano_smooth_morning,
                capsule1 = Capsule(R.drawable.black, 300)
            ),
            // Start with B
            Beverage("Banania", R.color.banania,
                capsule1 = Capsule(R.drawable.black, 120)
            ),
            Beverage(
                "Bonka Espresso", R.color.bonka_expresso,
                capsule1 = Capsule(R.drawable.black, 40)
            ),
            // Start with C
            Beverage(
                "Café au Lait", R.color.cafe_au_lait,
                capsule1 = Capsule(R.drawable.brown, 180)
            ),
            Beverage(
                "Café au Lait Decaffeinato", R.color.cafe_au_lait,
                capsule1 = Capsule(R.drawable.brown, 180)
            ),
            Beverage(
                "Café au Lait Intenso", R.color.cafe_au_lait_intenso,
                capsule1 = Capsule(R.drawable.brown, 180)
            ),
            Beverage(
                "Café au Lait Vanilla", R.color.cafe_au_lait,
                capsule1 = Capsule(R.drawable.brown, 180)
            ),
            Beverage(
                "Café Americano Mexico Chiapas", R.color.cafe_americano_mexico_chiapas,
                capsule1 = Capsule(R.drawable.black, 230)
            ),
            Beverage(
                "Café Caseiro", R.color.cafe_caseiro,
                capsule1 = Capsule(R.drawable.black, 145)
            ),
            Beverage(
                "Café Caseiro Intenso", R.color.cafe_caseiro_intenso,
                capsule1 = Capsule(R.drawable.black, 145)
            ),
            Beverage(
                "Caffè Americano", R.color.caffe_americano,
                capsule1 = Capsule(R.drawable.black, 230)
            ),
            Beverage(
                "Caffè Buongiorno", R.color.caffe_buongiorno,
                capsule1 = Capsule(R.drawable.black, 120)
            ),
            Beverage(
                "Caffè Crema Grande", R.color.caffe_crema_grande,
                capsule1 = Capsule(R.drawable.black, 200)
            ),
            Beverage(
                "Caffè Ginseng", R.color.caffe_ginseng,
                capsule1 = Capsule(R.drawable.brown, 75)
            ),
            Beverage(
                "Caffè Lungo", R.color.caffe_lungo,
                capsule1 = Capsule(R.drawable.brown, 120)
            ),
            Beverage(
                "Caffè Matinal", R.color.caffe_matinal,
                capsule1 = Capsule(R.drawable.black, 120)
            ),
            Beverage(
                "Cappuccino", R.color.cappuccino, capsule1 = Capsule(
                    R.drawable.white, 200
                ),
                capsule2 = Capsule(R.drawable.black, 40)
            ),
            Beverage(
                "Cappuccino Moça Doce de Leite", R.color.cappuccino_moca,
                capsule1 = Capsule(R.drawable.brown, 120)
            ),
            Beverage(
                "Cappuccino Zero Lactose", R.color.cappuccino, capsule1 = Capsule(
                    R.drawable.white,
                    200
                ), capsule2 = Capsule(R.drawable.black, 40)
            ),
            Beverage("Cappuccino Ice", R.color.cappuccino_ice,
                capsule1 = Capsule(R.drawable.white, 135),
                capsule2 = Capsule(R.drawable.silver, 105)
            ),
            Beverage(
                "Cappuccino Intenso", R.color.cappuccino_intenso,
                capsule1 = Capsule(R.drawable.white, 190),
                capsule2 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Cappuccino Light", R.color.cappuccino_light, capsule1 = Capsule(
                    R.drawable.white,
                    200
                ), capsule2 = Capsule(R.drawable.black, 40)
            ),
            Beverage(
                "Cappuccino Netflix", R.color.cappuccino_netflix,
                capsule1 = Capsule(R.drawable.brown, 120)
            ),
            Beverage(
                "Catuaí do Cerrado", R.color.catuai_cerrado,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Chai Tea Latte", R.color.chai_tea_latte,
                capsule1 = Capsule(R.drawable.white, 120),
                capsule2 = Capsule(R.drawable.brown, 100)
            ),
            Beverage(
                "Choco Caramel", R.color.choco_caramel,
                capsule1 = Capsule(R.drawable.white, 100),
                capsule2 = Capsule(R.drawable.brown, 100)
            ),
            Beverage(
                "Chococino", R.color.chococino, capsule1 = Capsule(
                    R.drawable.brown,
                    100
                ),
                capsule2 = Capsule(R.drawable.white, 110)
            ),
            Beverage(
                "Chococino Alpino", R.color.chococino_alpino,
                capsule1 = Capsule(R.drawable.brown, 120)
            ),
            Beverage(
                "Citrus Honey Black Tea", R.color.citrus_honey_black_tea,
                capsule1 = Capsule(R.drawable.brown, 220)
            ),
            Beverage(
                "Classic", R.color.classic,
                capsule1 = Capsule(R.drawable.brown, 200)
            ),
            Beverage(
                "Coconut Macchiato", R.color.coconut_macchiato,
                capsule1 = Capsule(R.drawable.brown, 180)
            ),
            Beverage(
                "Cortado", R.color.cortado,
                capsule1 = Capsule(R.drawable.brown, 80)
            ),
            Beverage(
                "Cortado Decaffeinato",
                R.color.cortado_decaffeinato,
                capsule1 = Capsule(R.drawable.brown, 80)
            ),
            // Start with C
            Beverage(
                "Cold Brew", R.color.cold_brew,
                capsule1 = Capsule(R.drawable.brown, 150)
            ),
            Beverage(
                "Creamer Zero Lactose",
                R.color.creamer_zero_lactose,
                capsule1 = Capsule(R.drawable.white, 200)
            ),
            // Start with D
            Beverage(
                "Dallmayr Crema Doro", R.color.dallmayr_crema_doro,
                capsule1 = Capsule(R.drawable.black, 130)
            ),
            Beverage(
                "Dallmayr Prodomo", R.color.dallmayr_prodomo,
                capsule1 = Capsule(R.drawable.black, 130)
            ),
            Beverage(
                "Dark Roast", R.color.dark_roast,
                capsule1 = Capsule(R.drawable.black, 360)
            ),
            Beverage(
                "Doppio Espresso", R.color.espresso,
                capsule1 = Capsule(R.drawable.black, 80)
            ),
            // Start with E
            Beverage(
                "Espresso", R.color.espresso, capsule1 = Capsule(
                    R.drawable.black,
                    50
                )
            ),
            Beverage(
                "Espresso Barista", R.color.espresso_barista,
                capsule1 = Capsule(R.drawable.black, 35)
            ),
            Beverage(
                "Espresso Buondi", R.color.espresso_buondi,
                capsule1 = Capsule(R.drawable.black, 40)
            ),
            Beverage(
                "Buondi Intenso", R.color.buondi_intenso,
                capsule1 = Capsule(R.drawable.brown, 40)
            ),
            Beverage(
                "Espresso Brasil", R.color.espresso_brasil,
                capsule1 = Capsule(R.drawable.brown, 50)
            ),
            Beverage(
                "Espresso Caramel", R.color.espresso_caramel,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Espresso Cerrado Mineiro",
                R.color.espresso_cerrado_mineiro,
                capsule1 = Capsule(R.drawable.brown, 50)
            ),
            Beverage(
                "Espresso Decaffeinato", R.color.espresso_decaffeinato,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Espresso Guatemala", R.color.espresso_guatemala,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Espresso Generoso", R.color.espresso_generoso,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Espresso Honduras Corquin",
                R.color.espresso_honduras_corquin,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Espresso Intenso", R.color.espresso_intenso,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Espresso Intenso Decaffeinato",
                R.color.espresso_intenso_decaffeinato,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Espresso Milano", R.color.espresso_milano,
                capsule1 = Capsule(R.drawable.black, 30)
            ),
            Beverage(
                "Espresso Napoli", R.color.espresso_napoli,
                capsule1 = Capsule(R.drawable.black, 30)
            ),
            Beverage(
                "Espresso Peru Cajamarca",
                R.color.espresso_peru_cajamarca,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Espresso Ristretto", R.color.espresso_ristretto,
                capsule1 = Capsule(R.drawable.black, 35)
            ),
            Beverage(
                "Espresso Roma", R.color.espresso_roma,
                capsule1 = Capsule(R.drawable.black, 30)
            ),
            Beverage(
                "Espresso Sical", R.color.espresso_sical,
                capsule1 = Capsule(R.drawable.black, 40)
            ),
            Beverage(
                "Sical Descafeinado", R.color.sical_descafeinado,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Sical Meia de Leite", R.color.sical_meia_de_leite,
                capsule1 = Capsule(R.drawable.brown, 180)
            ),
            Beverage(
                "Essenza di Moka", R.color.essenza_di_moka,
                capsule1 = Capsule(R.drawable.black, 75)
            ),
            // Start with F
            Beverage(
                "Flat White", R.color.flat_white,
                capsule1 = Capsule(R.drawable.brown, 180)
            ),
            Beverage(
                "Frappe", R.color.frappe, capsule1 = Capsule(
                    R.drawable.white,
                    120
                ),
                capsule2 = Capsule(R.drawable.brown, 85)
            ),
            Beverage(
                "Freddo Cappuccino", R.color.fredo_cappuccino,
                capsule1 = Capsule(R.drawable.white, 90),
                capsule2 = Capsule(R.drawable.silver, 90)
            ),
            // Start with G
            Beverage(
                "Galak", R.color.galak,
                capsule1 = Capsule(R.drawable.brown, 120)
            ),
            Beverage(
                "Grande Aroma", R.color.grande_aroma,
                capsule1 = Capsule(R.drawable.brown, 200)
            ),
            Beverage("Grande Intenso", R.color.grande_intenso,
                capsule1 = Capsule(R.drawable.black, 180)
            ),
            Beverage(
                "Grande Intenso Dark Roast",
                R.color.grande_intenso_dark_roast,
                capsule1 = Capsule(R.drawable.black, 180)
            ),
            Beverage(
                "Miami Morning Blend", R.color.miami_morning_blend,
                capsule1 = Capsule(R.drawable.brown, 300)
            ),
            Beverage(
                "New York Morning Blend",
                R.color.new_york_morning_blend,
                capsule1 = Capsule(R.drawable.brown, 300)
            ),
            Beverage(
                "Grande Intenso Morning Blend",
                R.color.grande_intenso_morning_blend,
                capsule1 = Capsule(R.drawable.black, 300)
            ),
            Beverage(
                "Grande Mild", R.color.grande_mild,
                capsule1 = Capsule(R.drawable.black, 200)
            ),
            Beverage(
                "Green Tea Latte", R.color.green_tea_latte,
                capsule1 = Capsule(R.drawable.white, 110),
                capsule2 = Capsule(R.drawable.black, 80)
            ),
            // Start with I
            Beverage(
                "Iced Coffee Blend",
                R.color.iced_coffee_blend,
                capsule1 = Capsule(R.drawable.black, 90),
                capsule2 = null
            ),
            // Start with K
            Beverage("Kitkat", R.color.kitkat,
                capsule1 = Capsule(R.drawable.brown, 120),
                capsule2 = null
            ),
            // Start with L
            Beverage(
                "Latte Macchiato", R.color.latte_macchiato,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Latte Macchiato Zero Lactose",
                R.color.latte_macchiato,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Latte Macchiato Amaretto",
                R.color.latte_macchiato_amaretto,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Latte Macchiato Caramel",
                R.color.latte_macchiato_caramel,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Latte Macchiato Guatemala",
                R.color.espresso_guatemala,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.black, 30)
            ),
            Beverage(
                "Latte Macchiato Light",
                R.color.latte_macchiato_light,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Latte Macchiato Unsweetened",
                R.color.latte_macchiato_unsweetened,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Latte Macchiato Vanilla",
                R.color.latte_macchiato_vanilla,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Light Roast", R.color.light_roast,
                capsule1 = Capsule(R.drawable.black, 360)
            ),
            Beverage(
                "Lungo Brasil", R.color.lungo_brasil,
                capsule1 = Capsule(R.drawable.brown, 120)
            ),
            Beverage(
                "Lungo Colombia Sierra Nevada",
                R.color.lungo_colombia_sierra_nevada,
                capsule1 = Capsule(R.drawable.black, 120)
            ),
            Beverage(
                "Lungo Decaffeinato", R.color.lungo_decaffeinato,
                capsule1 = Capsule(R.drawable.brown, 120)
            ),
            Beverage(
                "Lungo Intenso", R.color.lungo_intenso,
                capsule1 = Capsule(R.drawable.black, 120)
            ),
            Beverage(
                "Lungo Mild", R.color.lungo_mild,
                capsule1 = Capsule(R.drawable.brown, 120)
            ),
            // Start with M
            Beverage(
                "Macaron Green Tea", R.color.macaron_green_tea,
                capsule1 = Capsule(R.drawable.brown, 150)
            ),
            Beverage(
                "Marrakesh Tea", R.color.marrakesh_tea,
                capsule1 = Capsule(R.drawable.brown, 150)
            ),
            Beverage(
                "Medium Roast", R.color.medium_roast,
                capsule1 = Capsule(R.drawable.black, 360)
            ),
            Beverage(
                "Milk Tea", R.color.milk_tea,
                capsule1 = Capsule(R.drawable.brown, 180)
            ),
            Beverage(
                "Milo", R.color.milo, capsule1 = Capsule(
                    R.drawable.brown,
                    90
                ),
                capsule2 = Capsule(R.drawable.white, 90)
            ),
            Beverage(
                "Mio Caffè Cappuccino",
                R.color.mio_caffe_cappuccino,
                capsule1 = Capsule(R.drawable.brown, 200),
                capsule2 = Capsule(R.drawable.silver, 40)
            ),
            Beverage(
                "Mio Caffè Espresso",
                R.color.mio_caffe_espresso,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Mio Caffè Lungo",
                R.color.mio_caffe_lungo,
                capsule1 = Capsule(R.drawable.black, 120)
            ),
            Beverage(
                "Mio Caffè Ristretto",
                R.color.mio_caffe_ristretto,
                capsule1 = Capsule(R.drawable.black, 35)
            ),
            Beverage(
                "Mocha", R.color.mocha, capsule1 = Capsule(
                    R.drawable.brown,
                    110
                ),
                capsule2 = Capsule(R.drawable.white, 110)
            ),
            Beverage(
                "Mochaccino Avelã", R.color.mochaccino_avela,
                capsule1 = Capsule(R.drawable.brown, 120)
            ),
            Beverage(
                "Mochaccino Canela", R.color.mochaccino_canela,
                capsule1 = Capsule(R.drawable.black, 120)
            ),
            // Start with N
            Beverage(
                "Nature's Heart Golden Tea",
                R.color.nature_heart_golden_tea,
                capsule1 = Capsule(R.drawable.brown, 150)
            ),
            Beverage(
                "Nature's Heart Hibiscus Pink Lemonade",
                R.color.nature_heart_hibiscus_pink_lemonade,
                capsule1 = Capsule(R.drawable.brown, 150)
            ),
            Beverage(
                "Nature's Heart Zen Style",
                R.color.nature_heart_zen_style,
                capsule1 = Capsule(R.drawable.brown, 150)
            ),
            Beverage(
                "Nature's Heart Pure Red",
                R.color.nature_heart_pure_red,
                capsule1 = Capsule(R.drawable.brown, 150)
            ),
            Beverage(
                "Nature's Heart Power Tea",
                R.color.nature_heart_power_tea,
                capsule1 = Capsule(R.drawable.brown, 150)
            ),
            Beverage(
                "Nature's Heart Fresh Tangerine",
                R.color.nature_heart_fresh_tangerine,
                capsule1 = Capsule(R.drawable.brown, 150)
            ),
            Beverage(
                "Nescau", R.color.nescau,
                capsule1 = Capsule(R.drawable.brown, 110)
            ),
            Beverage(
                "Nesquik", R.color.nesquik,
                capsule1 = Capsule(R.drawable.brown, 120)
            ),
            Beverage(
                "Nestea Lemon", R.color.nestea_lemon,
                capsule1 = Capsule(R.drawable.silver, 200)
            ),
            Beverage(
                "Nestea Mate Limão", R.color.nestea_mate_limao,
                capsule1 = Capsule(R.drawable.brown, 200)
            ),
            Beverage(
                "Nestea Peach", R.color.nestea_peach,
                capsule1 = Capsule(R.drawable.silver, 200)
            ),
            Beverage(
                "N'yumba Lungo", R.color.nyumba_lungo,
                capsule1 = Capsule(R.drawable.black, 120)
            ),
            Beverage(
                "Preludio", R.color.preludio,
                capsule1 = Capsule(R.drawable.black, 300)
            ),
            Beverage(
                "Oat Macchiato", R.color.oat_macchiato,
                capsule1 = Capsule(R.drawable.brown, 180)
            ),
            // Start with P
            Beverage(
                "Preludio Intenso", R.color.preludio_intenso,
                capsule1 = Capsule(R.drawable.black, 300)
            ),
            // Start with R
            Beverage("Ricoré Latte", R.color.ricore_latte,
                capsule1 = Capsule(R.drawable.brown, 180)
            ),
            Beverage(
                "Ricoré Original", R.color.ricore_latte,
                capsule1 = Capsule(R.drawable.brown, 210)
            ),
            Beverage(
                "Ristretto Ardenza", R.color.ristretto_ardenza,
                capsule1 = Capsule(R.drawable.black, 35)
            ),
            // Start with S
            Beverage(
                "Soy-Soja Cappuccino", R.color.soy_cappuccino,
                capsule1 = Capsule(R.drawable.white, 200),
                capsule2 = Capsule(R.drawable.black, 40)
            ),
            Beverage(
                "Starbucks® Americano", R.color.starbucks_americano,
                capsule1 = Capsule(R.drawable.black, 230)
            ),
            Beverage(
                "Starbucks® Cappuccino", R.color.starbucks_cappuccino,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.black, 50)
            ),
            Beverage(
                "Starbucks® Caramel Macchiato",
                R.color.starbucks_caramel_macchiato,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.black, 30)
            ),
            Beverage(
                "Starbucks® Espresso Colombia",
                R.color.starbucks_espresso_colombia,
                capsule1 = Capsule(R.drawable.black, 30)
            ),
            Beverage(
                "Starbucks® Espresso Roast",
                R.color.starbucks_espresso_roast,
                capsule1 = Capsule(R.drawable.black, 30)
            ),
            Beverage(
                "Starbucks® Blonde® Espresso Roast",
                R.color.starbucks_blonde_espresso_roast,
                capsule1 = Capsule(R.drawable.black, 30)
            ),
            Beverage(
                "Starbucks® Caffè Latte", R.color.starbucks_caffe_latte,
                capsule1 = Capsule(R.drawable.brown, 200)
            ),
            Beverage(
                "Starbucks® House Blend Grande",
                R.color.starbucks_house_blend_grande,
                capsule1 = Capsule(R.drawable.black, 230)
            ),
            Beverage(
                "Starbucks® Latte Macchiato",
                R.color.starbucks_latte_macchiato,
                capsule1 = Capsule(R.drawable.white, 200),
                capsule2 = Capsule(R.drawable.black, 30)
            ),
            Beverage(
                "Starbucks® Single-Origin Colombia",
                R.color.starbucks_single_origin_colombia,
                capsule1 = Capsule(R.drawable.black, 30)
            ),
            Beverage(
                "Starbucks® Veranda Blend Grande",
                R.color.starbucks_veranda_blend_grande,
                capsule1 = Capsule(R.drawable.black, 230)
            ),
            Beverage(
                "Starbucks® Toffee Nut Latte",
                R.color.starbucks_toffee_nut_latte,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.brown, 30)
            ),
            Beverage(
                "Starbucks® White Mocha",
                R.color.starbucks_white_mocha,
                capsule1 = Capsule(R.drawable.white, 170),
                capsule2 = Capsule(R.drawable.black, 30)
            ),
            // Start with T
            Beverage(
                "Tea Latte", R.color.tea_latte, capsule1 = Capsule(
                    R.drawable.white,
                    120
                ),
                capsule2 = Capsule(R.drawable.brown, 100)
            ),
            // Start with Y
            Beverage(
                "Yunnan Espresso", R.color.yunnan_espresso,
                capsule1 = Capsule(R.drawable.black, 50)
            ),
            // Start with Z
            Beverage(
                "Zoégas Dark Temptation",
                R.color.zoegas_dark_temptation,
                capsule1 = Capsule(R.drawable.black, 200)
            ),
            Beverage(
                "Zoégas Intenzo", R.color.zoegas_intenzo,
                capsule1 = Capsule(R.drawable.black, 180)
            ),
            Beverage(
                "Zoégas Mollbergs Blandning",
                R.color.zoegas_mollbergs_blandning,
                capsule1 = Capsule(R.drawable.black, 180)
            ),

            Beverage(
                "Zoégas Skanerost", R.color.zoegas_skanerost,
                capsule1 = Capsule(R.drawable.black, 180)
            )
        )
    }

    companion object {
        /**
         * Lives in the companion, so a single map is shared by every caller for the life of the
         * process. It starts empty. Because it is a var, the whole map can be replaced, not just
         * its entries changed. Putting names and values here does not change what getBeverageColor
         * returns, because that method reads only the list built in the initialiser.
         */
        var beveragesColor: HashMap<String, Int> = HashMap()

        /**
         * The colour resource of the catalogue's beverage with this name; a name outside the
         * catalogue gets the accent colour.
         */
        @JvmStatic
        fun getBeverageColor(name: String): Int =
            Beverages().beverages.firstOrNull { it.name == name }?.color ?: R.color.accent_color
    }

}
