/*
 * Tests the five map tasks against one data release holding an AUA and a cluster. Each test runs
 * tasks through the run helper, which checks the final status and message, then checks through
 * assertPlotted which objects the shared map holds, in order. The first five tests cover one job
 * each; the rest cover empty or unknown headers, a refused type, an object missing from the
 * release, replotting, and an exception escaping a task.
 */
package selveria.cfmu.chmi.task.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import selveria.cfmu.airspace.iem.EnvObjectHeader;
import selveria.cfmu.chmi.controller.MapApplicationControllerStub;
import selveria.cfmu.chmi.map.AMapAdapter;
import selveria.cfmu.chmi.model.ChmiDataRelease;
import selveria.cfmu.chmi.model.UsageContext;
import selveria.cfmu.chmi.model.map.IMapObjectProxy;
import selveria.cfmu.chmi.model.map.MapComponent;
import selveria.cfmu.chmi.task.AbstractTask;
import selveria.cfmu.chmi.task.AbstractTask.Status;
import selveria.cfmu.chmi.task.map.rt.PlotPreviewSummaryTask;
import selveria.cfmu.cua.domain.Period;
import selveria.cfmu.cua.domain.env.EnvObject;
import selveria.cfmu.cua.domain.env.EnvObjectState;
import selveria.cfmu.cua.domain.env.EnvObjectType;
import selveria.cfmu.cua.domain.env.as.Aua;
import selveria.cfmu.cua.domain.env.as.Cluster;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The five map tasks, run on a data release holding an AUA and a cluster
 */
public class MapTasksTest {

	/**
	 * JUnit builds a new instance for each test method, so these fields, and the map, start fresh
	 * in every test.
	 */
	private final Aua aua = new Aua("AUA1");
	private final Cluster cluster = new Cluster("CLUSTER1");
	private final ChmiDataRelease dr = new ChmiDataRelease();
	private final MapComponent map = new MapComponent(dr);
	private final UsageContext context = new UsageContext(new MapApplicationControllerStub());
	private final AMapAdapter auaAdapter = new AMapAdapter(aua, new EnvObjectState());
	private final AMapAdapter clusterAdapter = new AMapAdapter(cluster, new EnvObjectState());
	/**
	 * Not in dr, so any lookup of SUA1 in the release finds nothing.
	 */
	private final AMapAdapter suaAdapter = new AMapAdapter(new EnvObject("SUA1", EnvObjectType.SUA), new EnvObjectState());
	private final Period period = new Period(new Date(0), new Date(3600000));

	/**
	 * The map keeps dr itself, so objects added here are visible to its lookups even though the
	 * map was built first.
	 */
	public MapTasksTest() {
		dr.addObject(aua);
		dr.addObject(cluster);
	}

	//
	// One test a job
	//

	@Test
	public void plotTaskPlotsHeadersOfTwoTypes() {
		// Headers come cluster first, yet the expected order is aua then cluster, so the plot
		// order does not follow the header list.
		run(new PlotTask(context, map, Arrays.asList(new EnvObjectHeader("CLUSTER", "CLUSTER1"),
				new EnvObjectHeader("AUA", "AUA1")), dr, period), Status.FINISHED_SUCCESS, null);
		assertPlotted(aua, cluster);
		// A null state marks a proxy showing official data.
		assertNull(map.getPlottedObjects().get(0).getEnvObjectState());
	}

	@Test
	public void unplotTaskTakesProxiesOffTheMap() {
		// Plots both adapters first so the unplot has proxies to take off.
		run(new PlotPreviewSummaryTask(context, map, Arrays.asList(auaAdapter, clusterAdapter), false, dr),
				Status.FINISHED_SUCCESS, null);
		run(new UnplotTask(context, map, Arrays.asList(auaAdapter, clusterAdapter)), Status.FINISHED_SUCCESS, null);
		assertPlotted();
		// The unplot must also clear each adapter's proxy, not only empty the map.
		assertNull(auaAdapter.getMapObjectProxy());
		assertNull(clusterAdapter.getMapObjectProxy());
	}

	@Test
	public void plotPreviewTaskPlotsNewObjectFromItsState() {
		run(new PlotPreviewTask(context, map, suaAdapter, true, dr), Status.FINISHED_SUCCESS, null);
		assertPlotted(suaAdapter.getEnvObject());
		// assertSame checks identity: the adapter's proxy is the one on the map and carries the
		// adapter's own state object, not null.
		assertSame(suaAdapter.getMapObjectProxy(), map.getPlottedObjects().get(0));
		assertSame(suaAdapter.getEnvObjectState(), suaAdapter.getMapObjectProxy().getEnvObjectState());
	}

	@Test
	public void plotConfigurationTaskPlotsAnAuaConfiguration() {
		run(new PlotConfigurationTask(context, map, auaAdapter, dr, 1), Status.FINISHED_SUCCESS, null);
		assertPlotted(aua);
		assertSame(auaAdapter.getMapObjectProxy(), map.getPlottedObjects().get(0));
	}

	@Test
	public void plotPreviewSummaryTaskPlotsTwoAdapters() {
		run(new PlotPreviewSummaryTask(context, map, Arrays.asList(auaAdapter, suaAdapter), true, dr),
				Status.FINISHED_SUCCESS, null);
		assertPlotted(aua, suaAdapter.getEnvObject());
	}

	//
	// Error paths
	//

	@Test
	public void plotTaskWarnsOnNothingToPlotAndOnMissingObject() {
		// An empty header list is a warning, not an error.
		run(new PlotTask(context, map, Collections.<EnvObjectHeader> emptyList(), dr, period), Status.FINISHED_WARNING,
				"Nothing to plot");
		// System.out is swapped for a buffer because the controller stub logs through LoggerAccess
		// to standard output; the finally restores it even when an assertion in run fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			run(new PlotTask(context, map, Arrays.asList(new EnvObjectHeader("AUA", "AUA9")), dr, period),
					Status.FINISHED_WARNING, "Object not found: AUA9");
		} finally {
			System.setOut(out);
		}
		// The stub joins level, title, header and message with " | ", so one logged line holds
		// both ERROR and the message.
		assertTrue(printed.toString().contains("ERROR") && printed.toString().contains("Object not found: AUA9"));
	}

	@Test
	public void plotConfigurationTaskRefusesSua() {
		// SUA is refused for configuration plotting with an error, and nothing reaches the map.
		run(new PlotConfigurationTask(context, map, suaAdapter, dr, 1), Status.FINISHED_ERROR,
				"Cannot plot configuration for this type of object");
		assertPlotted();
	}

	@Test
	public void previewOfObjectMissingFromDataReleaseWarns() {
		// With false the object counts as existing; SUA1 is not in dr, so a warning naming it is
		// expected.
		run(new PlotPreviewTask(context, map, suaAdapter, false, dr), Status.FINISHED_WARNING, "Object not found: SUA1");
		assertPlotted();
	}

	@Test
	public void replottedPreviewReplacesItsProxy() {
		run(new PlotPreviewTask(context, map, auaAdapter, false, dr), Status.FINISHED_SUCCESS, null);
		IMapObjectProxy first = auaAdapter.getMapObjectProxy();
		// The second plot must replace the first proxy, leaving one new proxy on the map.
		run(new PlotPreviewTask(context, map, auaAdapter, false, dr), Status.FINISHED_SUCCESS, null);
		assertPlotted(aua);
		assertTrue(first != map.getPlottedObjects().get(0));
	}

	@Test
	public void exceptionOutOfTaskEndsInError() {
		// Enum valueOf throws IllegalArgumentException with this message for an unknown name;
		// execute's catch turns it into FINISHED_ERROR.
		run(new PlotTask(context, map, Arrays.asList(new EnvObjectHeader("NOTYPE", "X")), dr, period),
				Status.FINISHED_ERROR, "No enum constant " + EnvObjectType.class.getName() + ".NOTYPE");
	}

	//
	// Helper methods
	//

	private void run(AbstractTask<?> task, Status status, String message) {
		task.execute();
		assertEquals(status, task.getStatus());
		// Compared exactly, so an expected null message requires the task to leave none.
		assertEquals(message, task.getStatusMessage());
	}

	/**
	 * Checks count and order by identity of each proxy's EnvObject; a call with no objects asserts
	 * the map is empty.
	 */
	private void assertPlotted(EnvObject... objects) {
		List<IMapObjectProxy> plotted = map.getPlottedObjects();
		assertEquals(objects.length, plotted.size());
		for (int i = 0; i < objects.length; i++) {
			assertSame(objects[i], plotted.get(i).getEnvObject());
		}
	}
}
