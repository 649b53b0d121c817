/*
 * Registers the static-init synthetic beans with ArcRecorder. deploy_0 wraps the RuntimeValue
 * stored under proxykey31 as a supplier under proxykey272, then gathers four context values into a
 * map keyed by bean identifiers and passes it to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

 @Override
 public void deploy(StartupContext context) {
            // Labels the context with this step before deploy_0 runs.
            context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
         
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * The createSupplier call has to run first: the DataSourcesHealthSupport entry is read from
     * proxykey272, which that call writes, so moving it below the map filling would read the key
     * before it is set.
     */
    public void deploy_0(StartupContext context, Object[] args) {
    
         // io.quarkus.arc.runtime.ArcRecorder
         ArcRecorder arcRecorder = new ArcRecorder();
        // io.quarkus.runtime.RuntimeValue
        context.putValue("proxykey272", arcRecorder.createSupplier((RuntimeValue)context.getValue("proxykey31")));
        // java.util.HashMap
        HashMap supplierBeans = new HashMap<>();
        // proxykey104
        Object mongoClientSupport = context.getValue("proxykey104");
        // io.quarkus.mongodb.runtime.MongoClientSupport
        supplierBeans.put("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c", mongoClientSupport);
        // proxykey27
        Object resteasyConfigSupport = context.getValue("proxykey27");
        // io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport
        supplierBeans.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", resteasyConfigSupport);
        // proxykey24
        Object dataSourceSupport = context.getValue("proxykey24");
        // io.quarkus.agroal.runtime.DataSourceSupport
        supplierBeans.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourceSupport);
        // proxykey272
        Object dataSourcesHealthSupport = context.getValue("proxykey272");
        // io.quarkus.datasource.runtime.DataSourcesHealthSupport
        supplierBeans.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourcesHealthSupport);
        
        // The map holds four entries, one per bean identifier, all sharing the same suffix since
        // each type appears once.
        arcRecorder.initStaticSupplierBeans(supplierBeans);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }
}
