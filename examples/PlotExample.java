/*
 * Builds a data release holding one AUA and one cluster, a map over it and a usage context with
 * the map controller, then runs five map tasks in turn on that one map. Each run executes a task,
 * prints its name, status and status message, and then prints one line for each proxy the map
 * holds. Because every task shares the map, the output shows what each task added or took off. The
 * SUA adapter wraps an object that is never added to the data release.
 */
import selveria.cfmu.airspace.iem.EnvObjectHeader;
import selveria.cfmu.chmi.controller.MapApplicationControllerStub;
import selveria.cfmu.chmi.map.AMapAdapter;
import selveria.cfmu.chmi.model.ChmiDataRelease;
import selveria.cfmu.chmi.model.UsageContext;
import selveria.cfmu.chmi.model.map.MapComponent;
import selveria.cfmu.chmi.task.AbstractTask;
import selveria.cfmu.chmi.task.map.PlotConfigurationTask;
import selveria.cfmu.chmi.task.map.PlotPreviewTask;
import selveria.cfmu.chmi.task.map.PlotTask;
import selveria.cfmu.chmi.task.map.UnplotTask;
import selveria.cfmu.chmi.task.map.rt.PlotPreviewSummaryTask;
import selveria.cfmu.cua.domain.Period;
import selveria.cfmu.cua.domain.env.EnvObject;
import selveria.cfmu.cua.domain.env.EnvObjectState;
import selveria.cfmu.cua.domain.env.EnvObjectType;
import selveria.cfmu.cua.domain.env.as.Aua;
import selveria.cfmu.cua.domain.env.as.Cluster;

import java.util.Arrays;
import java.util.Date;

/**
 * Runs each of the five map tasks once on a data release holding an AUA and a cluster, and prints after each the
 * task's status and what the map holds.
 */
public class PlotExample {

	public static void main(String[] args) {
		Aua aua = new Aua("AUA1");
		Cluster cluster = new Cluster("CLUSTER1");
		ChmiDataRelease dr = new ChmiDataRelease();
		dr.addObject(aua);
		dr.addObject(cluster);
		MapComponent map = new MapComponent(dr);
		UsageContext context = new UsageContext(new MapApplicationControllerStub());
		AMapAdapter auaAdapter = new AMapAdapter(aua, new EnvObjectState());
		AMapAdapter clusterAdapter = new AMapAdapter(cluster, new EnvObjectState());
		// This SUA is never added to dr, so a lookup of it in the release returns null; the
		// preview below passes true for it.
		AMapAdapter suaAdapter = new AMapAdapter(new EnvObject("SUA1", EnvObjectType.SUA), new EnvObjectState());

		// The headers give type and business id as strings; the period runs from Date(0) to
		// Date(3600000), one hour after the epoch, 3600000 ms being 60 × 60 × 1000.
		run(new PlotTask(context, map, Arrays.asList(new EnvObjectHeader("AUA", "AUA1"),
				new EnvObjectHeader("CLUSTER", "CLUSTER1")), dr, new Period(new Date(0), new Date(3600000))), map);
		run(new PlotPreviewTask(context, map, suaAdapter, true, dr), map);
		run(new PlotConfigurationTask(context, map, auaAdapter, dr, 2), map);
		run(new PlotPreviewSummaryTask(context, map, Arrays.asList(auaAdapter, clusterAdapter), false, dr), map);
		// Runs last so it acts on what the earlier tasks left on the map.
		run(new UnplotTask(context, map, Arrays.asList(auaAdapter, clusterAdapter, suaAdapter)), map);
	}

	/**
	 * execute catches any exception from the task and records FINISHED_ERROR with its message, so
	 * a failing task still prints here and the later tasks still run.
	 */
	private static void run(AbstractTask<?> task, MapComponent map) {
		task.execute();
		System.out.println(task.getName() + ": " + task.getStatus() + " " + task.getStatusMessage());
		// For an AMapProxy, toString gives type, business id, "official" or "state", the period
		// and the configuration index.
		for (Object plotted : map.getPlottedObjects()) {
			System.out.println("  map: " + plotted);
		}
	}
}
