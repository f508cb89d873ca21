/*
 * setClients and setZones only store data and call invalidate. onDraw and onTouchEvent each ask
 * projector for a fresh mapping, so taps are measured against positions computed the same way as
 * the drawing. Clients whose gps cannot be parsed are left out of both drawing and taps.
 */
package com.fenmelor.pic.clientlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.zonasmap.GaltaRen

/**
 * Plain stand-in for the map: clients with coordinates (gps "latitude;longitude") as dots and each
 * zone (its GaltaRen vertices in orden) as an outline, scaled to the view. A tap on a dot reports its
 * client.
 */
class ClientsMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var onClientClick: ((Cliente) -> Unit)? = null

    private var points: List<Pair<Cliente, Pair<Double, Double>>> = emptyList()
    private var zones: Map<String, List<GaltaRen>> = emptyMap()
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(230, 81, 0) }
    private val zonePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(30, 114, 187); style = Paint.Style.STROKE; strokeWidth = 3f
    }

    fun setClients(clients: List<Cliente>) {
        points = clients.mapNotNull { c -> coordinates(c.gps)?.let { c to it } }
        invalidate()
    }

    fun setZones(galtaRen: List<GaltaRen>) {
        // Sorting comes before groupBy because groupBy keeps input order inside each group, so the
        // vertices are joined in orden order.
        zones = galtaRen.sortedBy { it.orden }.groupBy { it.zona }
        invalidate()
    }

    val clientCount: Int get() = points.size

    private fun coordinates(gps: String?): Pair<Double, Double>? {
        val parts = gps?.split(";") ?: return null
        // Anything other than "lat;lng" with two numeric parts drops the client, for example a
        // null gps, no semicolon, or "-34.6;abc". Parts after the second are ignored.
        if (parts.size < 2) return null
        val lat = parts[0].trim().toDoubleOrNull() ?: return null
        val lng = parts[1].trim().toDoubleOrNull() ?: return null
        return lat to lng
    }

    /** Latitude/longitude to view coordinates, north up, keeping a margin. */
    private fun projector(): ((Double, Double) -> Pair<Float, Float>)? {
        val all = points.map { it.second } + zones.values.flatten().map { it.latitud to it.longitud }
        // Returns null before layout, when the size is 0, or when there is nothing to place;
        // onDraw and onTouchEvent then do nothing.
        if (all.isEmpty() || width == 0 || height == 0) return null
        val minLat = all.minOf { it.first }; val maxLat = all.maxOf { it.first }
        val minLng = all.minOf { it.second }; val maxLng = all.maxOf { it.second }
        // A single point, or points that all share one latitude, would give a span of 0 and a
        // division by zero. 1.0 is used instead, which puts such points on the margin.
        val spanLat = (maxLat - minLat).takeIf { it > 0 } ?: 1.0
        val spanLng = (maxLng - minLng).takeIf { it > 0 } ?: 1.0
        val margin = 24f
        val w = width - 2 * margin; val h = height - 2 * margin
        // Example: width 448 with margin 24 gives w 400. With longitudes from -58.5 to -58.3, a
        // point at -58.4 lands at x = 24 + 0.5 × 400 = 224. Latitude is flipped, so the largest
        // latitude sits at the top.
        return { lat, lng ->
            (margin + ((lng - minLng) / spanLng * w).toFloat()) to (margin + ((maxLat - lat) / spanLat * h).toFloat())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val project = projector() ?: return
        zones.values.forEach { vertices ->
            if (vertices.size < 2) return@forEach
            val path = Path()
            vertices.forEachIndexed { i, v ->
                val (x, y) = project(v.latitud, v.longitud)
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            canvas.drawPath(path, zonePaint)
        }
        points.forEach { (_, ll) ->
            val (x, y) = project(ll.first, ll.second)
            canvas.drawCircle(x, y, 10f, dotPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event is consumed so the view keeps receiving the gesture; only ACTION_UP is
        // checked against the dots.
        if (event.action != MotionEvent.ACTION_UP) return true
        val project = projector() ?: return true
        points.minByOrNull { (_, ll) ->
            val (x, y) = project(ll.first, ll.second)
            (x - event.x) * (x - event.x) + (y - event.y) * (y - event.y)
        }?.let { (cliente, ll) ->
            val (x, y) = project(ll.first, ll.second)
            // The nearest dot counts only within 48 px: the squared distance is compared with
            // 2304, so a tap 30 px right and 40 px down (2500) misses.
            if ((x - event.x) * (x - event.x) + (y - event.y) * (y - event.y) <= 48f * 48f) {
                performClick()
                onClientClick?.invoke(cliente)
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
