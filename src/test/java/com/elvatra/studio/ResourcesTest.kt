/*
 * Robolectric tests that check the app's resources. The first calls the static
 * inflate(LayoutInflater) method of every generated binding class by reflection and expects none
 * to fail. The second checks a few resources directly, then confirms that each id constant in the
 * nested R classes equals the id the runtime resolves for that name.
 */
package com.elvatra.studio

import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.elvatra.studio.view.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity, created
     * through to resumed by setup().
     */
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    @Test
    fun everyBindingInflatesItsLayout() {
        val pkg = "com.elvatra.studio.databinding"
        // Lists the package's folder on the test classpath, which works only while the classes are
        // plain files rather than inside a jar. A file such as FooBinding.class becomes the name
        // FooBinding.
        val names = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI()).list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Only an exception thrown inside inflate is caught and kept as "name: cause". A missing
        // class or method still fails the test at once.
        val failures = names.mapNotNull { name ->
            try {
                val inflate = Class.forName("$pkg.$name").getMethod("inflate", android.view.LayoutInflater::class.java)
                assertNotNull((inflate.invoke(null, activity.layoutInflater) as ViewBinding).root)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // Comparing with an empty list puts every failing binding in the assertion message, not
        // just the first.
        assertEquals(emptyList<String>(), failures)
        // Without this count, a wrong path or an empty folder would find no bindings and pass.
        assertTrue(names.size >= 65)
    }

    @Test
    fun committedIdsMatchTheCompiledTable() {
        val card = activity.layoutInflater.inflate(R.layout.activity_dashboard, null).findViewById<CardView>(R.id.card1)
        assertTrue(card.radius > 0f)
        assertNotNull(AnimationUtils.loadAnimation(activity, R.anim.list_load_anim))
        // The cardview library's R is scanned too, but every name is looked up under the app's
        // package.
        for (type in R::class.java.classes + androidx.cardview.R::class.java.classes) {
            for (field in type.fields.filter { it.type == Int::class.javaPrimitiveType }) {
                val id = activity.resources.getIdentifier(field.name, type.simpleName, R::class.java.packageName)
                // getIdentifier gives 0 for a name it cannot resolve, and such names are skipped.
                if (id != 0) assertEquals("${type.simpleName}/${field.name}", field.getInt(null), id)
            }
        }
    }
}
